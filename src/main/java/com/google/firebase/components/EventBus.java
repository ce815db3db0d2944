package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class EventBus implements Publisher, Subscriber {
    private final Executor apA;
    private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> apy = new HashMap<>();
    private Queue<Event<?>> apz = new ArrayDeque();

    EventBus(Executor defaultExecutor) {
        this.apA = defaultExecutor;
    }

    @Override
    public void c(Event<?> event) {
        Preconditions.checkNotNull(event);
        synchronized (this) {
            // Events are queued until uP() delivers them
            if (this.apz != null) {
                this.apz.add(event);
                return;
            }
        }
        for (Map.Entry<EventHandler<Object>, Executor> entry : d(event)) {
            entry.getValue().execute(EventDelivery.b(entry, event));
        }
    }

    private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> d(Event<?> event) {
        Map<EventHandler<Object>, Executor> handlers;
        handlers = (Map) this.apy.get(event.getType());
        return handlers == null ? Collections.emptySet() : handlers.entrySet();
    }

    @Override
    public synchronized <T> void a(Class<T> type, Executor executor, EventHandler<? super T> handler) {
        Preconditions.checkNotNull(type);
        Preconditions.checkNotNull(handler);
        Preconditions.checkNotNull(executor);
        if (!this.apy.containsKey(type)) {
            this.apy.put(type, new ConcurrentHashMap());
        }
        ((Map) this.apy.get(type)).put(handler, executor);
    }

    @Override
    public <T> void a(Class<T> type, EventHandler<? super T> handler) {
        a(type, this.apA, handler);
    }

    void uP() {
        Queue<Event<?>> oldPendingEvents = null;
        synchronized (this) {
            if (this.apz != null) {
                oldPendingEvents = this.apz;
                this.apz = null;
            }
        }
        if (oldPendingEvents != null) {
            for (Event<?> pendingEvent : oldPendingEvents) {
                c(pendingEvent);
            }
        }
    }
}
