/*
 * Calls the wrapped provider once, on the first get that completes, and caches its result, null
 * included, using double-checked locking on volatile fields; the provider reference is then
 * dropped. If the provider throws, nothing is cached and the next get calls it again.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

class Lazy<T> implements Provider<T> {
    private static final Object UNINITIALIZED = new Object();
    private volatile Object instance = UNINITIALIZED;
    private volatile Provider<T> provider;

    Lazy(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    public T get() {
        Object localInstance = this.instance;
        if (localInstance == UNINITIALIZED) {
            synchronized (this) {
                localInstance = this.instance;
                if (localInstance == UNINITIALIZED) {
                    localInstance = this.provider.get();
                    this.instance = localInstance;
                    this.provider = null;
                }
            }
        }
        return (T) localInstance;
    }
}
