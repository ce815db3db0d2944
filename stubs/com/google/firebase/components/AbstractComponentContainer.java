// Stand-in for Firebase's component container: instances, sets and their providers by type.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Set;

public abstract class AbstractComponentContainer {
    public <T> T n(Class<T> type) {
        Provider<T> provider = s(type);
        return provider == null ? null : provider.get();
    }

    public abstract <T> Provider<T> s(Class<T> type);

    public abstract <T> Provider<Set<T>> t(Class<T> type);

    public <T> Set<T> o(Class<T> type) {
        return t(type).get();
    }
}
