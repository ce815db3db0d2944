package com.google.firebase.components;

import ca.a_2;
import ca.b_2;

import java.util.Map;
import java.util.concurrent.Executor;

final class r_2 implements Runnable {
    private final Map.Entry<b_2<Object>, Executor> apB;
    private final a_2<?> apC;

    private r_2(Map.Entry<b_2<Object>, Executor> entry, a_2<?> event) {
        this.apB = entry;
        this.apC = event;
    }

    public static Runnable b(Map.Entry<b_2<Object>, Executor> entry, a_2<?> event) {
        return new r_2(entry, event);
    }

    @Override
    public void run() {
        ((b_2) this.apB.getKey()).b(this.apC);
    }
}
