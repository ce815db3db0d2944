package com.google.firebase.components;

import cc.a_2;

class s_2<T> implements a_2<T> {
    private static final Object apD = new Object();
    private volatile Object apE = apD;
    private volatile a_2<T> apF;

    s_2(a_2<T> provider) {
        this.apF = provider;
    }

    @Override
    public T get() {
        Object localInstance = this.apE;
        if (localInstance == apD) {
            synchronized (this) {
                localInstance = this.apE;
                if (localInstance == apD) {
                    localInstance = this.apF.get();
                    this.apE = localInstance;
                    this.apF = null;
                }
            }
        }
        return (T) localInstance;
    }
}
