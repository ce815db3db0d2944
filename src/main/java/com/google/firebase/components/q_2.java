package com.google.firebase.components;

import ca.a_2;
import ca.b_2;
import ca.c_2;
import ca.d_2;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class q_2 implements c_2, d_2 {
    private final Executor apA;
    private final Map<Class<?>, ConcurrentHashMap<b_2<Object>, Executor>> apy = new HashMap<>();
    private Queue<a_2<?>> apz = new ArrayDeque();

    q_2(Executor defaultExecutor) {
        this.apA = defaultExecutor;
    }

    @Override
    public void c(a_2<?> event) {
        com.google.android.gms.common.internal.r_2.checkNotNull(event);
        synchronized (this) {
            // Events are queued until uP() delivers them
            if (this.apz != null) {
                this.apz.add(event);
                return;
            }
        }
        for (Map.Entry<b_2<Object>, Executor> entry : d(event)) {
            entry.getValue().execute(r_2.b(entry, event));
        }
    }

    private synchronized Set<Map.Entry<b_2<Object>, Executor>> d(a_2<?> event) {
        Map<b_2<Object>, Executor> handlers;
        handlers = (Map) this.apy.get(event.getType());
        return handlers == null ? Collections.emptySet() : handlers.entrySet();
    }

    @Override
    public synchronized <T> void a(Class<T> type, Executor executor, b_2<? super T> handler) {
        com.google.android.gms.common.internal.r_2.checkNotNull(type);
        com.google.android.gms.common.internal.r_2.checkNotNull(handler);
        com.google.android.gms.common.internal.r_2.checkNotNull(executor);
        if (!this.apy.containsKey(type)) {
            this.apy.put(type, new ConcurrentHashMap());
        }
        ((Map) this.apy.get(type)).put(handler, executor);
    }

    @Override
    public <T> void a(Class<T> type, b_2<? super T> handler) {
        a(type, this.apA, handler);
    }

    void uP() {
        Queue<a_2<?>> oldPendingEvents = null;
        synchronized (this) {
            if (this.apz != null) {
                oldPendingEvents = this.apz;
                this.apz = null;
            }
        }
        if (oldPendingEvents != null) {
            for (a_2<?> pendingEvent : oldPendingEvents) {
                c(pendingEvent);
            }
        }
    }
}
