package com.google.firebase.components;

import com.google.firebase.inject.Provider;

class Lazy<T> implements Provider<T> {
    private static final Object apD = new Object();
    private volatile Object apE = apD;
    private volatile Provider<T> apF;

    Lazy(Provider<T> provider) {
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
