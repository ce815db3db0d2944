// Stand-in for Firebase's component container: instances, sets and their providers by type.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Set;

public abstract class AbstractComponentContainer {
    public <T> T get(Class<T> type) {
        Provider<T> provider = getProvider(type);
        return provider == null ? null : provider.get();
    }

    public abstract <T> Provider<T> getProvider(Class<T> type);

    public abstract <T> Provider<Set<T>> setOfProvider(Class<T> type);

    public <T> Set<T> setOf(Class<T> type) {
        return setOfProvider(type).get();
    }
}
