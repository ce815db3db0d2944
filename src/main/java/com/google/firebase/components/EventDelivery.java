package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.Map;
import java.util.concurrent.Executor;

final class EventDelivery implements Runnable {
    private final Map.Entry<EventHandler<Object>, Executor> apB;
    private final Event<?> apC;

    private EventDelivery(Map.Entry<EventHandler<Object>, Executor> entry, Event<?> event) {
        this.apB = entry;
        this.apC = event;
    }

    public static Runnable b(Map.Entry<EventHandler<Object>, Executor> entry, Event<?> event) {
        return new EventDelivery(entry, event);
    }

    @Override
    public void run() {
        ((EventHandler) this.apB.getKey()).b(this.apC);
    }
}
