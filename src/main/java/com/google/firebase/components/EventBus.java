/*
 * Routes Firebase component events to handlers by exact event type, each handler running on the
 * executor it subscribed with. Events published before enablePublishingAndFlushPending are queued
 * and then published in arrival order; after that publish delivers directly. The handler map is
 * guarded by this object's lock, while the handing of deliveries to executors happens outside it.
 */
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
    private final Executor defaultExecutor;
    /**
     * Inner maps are concurrent so publish can iterate a handler set outside the lock while
     * subscribe adds to it.
     */
    private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> handlerMap = new HashMap<>();
    /**
     * Non-null means publishing is not yet enabled; it becomes null once and stays so.
     */
    private Queue<Event<?>> pendingEvents = new ArrayDeque<>();

    EventBus(Executor defaultExecutor) {
        this.defaultExecutor = defaultExecutor;
    }

    @Override
    public void publish(Event<?> event) {
        // Null is rejected before queuing, so the queue only holds real events.
        Preconditions.checkNotNull(event);
        synchronized (this) {
            // Events are queued until enablePublishingAndFlushPending() delivers them
            if (this.pendingEvents != null) {
                this.pendingEvents.add(event);
                return;
            }
        }
        for (Map.Entry<EventHandler<Object>, Executor> entry : getHandlers(event)) {
            entry.getValue().execute(EventDelivery.of(entry, event));
        }
    }

    private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> getHandlers(Event<?> event) {
        Map<EventHandler<Object>, Executor> handlers = this.handlerMap.get(event.getType());
        return handlers == null ? Collections.emptySet() : handlers.entrySet();
    }

    @Override
    public synchronized <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler) {
        Preconditions.checkNotNull(type);
        Preconditions.checkNotNull(handler);
        Preconditions.checkNotNull(executor);
        if (!this.handlerMap.containsKey(type)) {
            this.handlerMap.put(type, new ConcurrentHashMap<>());
        }
        // Subscribing the same handler again for a type replaces its executor, so it still gets
        // one delivery per event.
        this.handlerMap.get(type).put((EventHandler<Object>) handler, executor);
    }

    @Override
    public <T> void subscribe(Class<T> type, EventHandler<? super T> handler) {
        subscribe(type, this.defaultExecutor, handler);
    }

    void enablePublishingAndFlushPending() {
        Queue<Event<?>> oldPendingEvents = null;
        synchronized (this) {
            if (this.pendingEvents != null) {
                oldPendingEvents = this.pendingEvents;
                // Swapped under the lock so publish calls from here on skip the queue; the old
                // queue is flushed outside the lock.
                this.pendingEvents = null;
            }
        }
        if (oldPendingEvents != null) {
            for (Event<?> pendingEvent : oldPendingEvents) {
                publish(pendingEvent);
            }
        }
    }
}
