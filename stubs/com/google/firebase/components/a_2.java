// Stand-in for Firebase's component container: instances, sets and their providers by type.
package com.google.firebase.components;

import java.util.Set;

public abstract class a_2 {
    public <T> T n(Class<T> type) {
        cc.a_2<T> provider = s(type);
        return provider == null ? null : provider.get();
    }

    public abstract <T> cc.a_2<T> s(Class<T> type);

    public abstract <T> cc.a_2<Set<T>> t(Class<T> type);

    public <T> Set<T> o(Class<T> type) {
        return t(type).get();
    }
}
