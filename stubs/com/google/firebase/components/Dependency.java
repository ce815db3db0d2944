// Stand-in for Firebase's component dependency: its type, whether it is a set, whether it is direct (not a provider).
package com.google.firebase.components;

public final class Dependency {
    private final Class<?> type;
    private final boolean set;
    private final boolean direct;

    public Dependency(Class<?> type, boolean set, boolean direct) {
        this.type = type;
        this.set = set;
        this.direct = direct;
    }

    public Class<?> getInterface() {
        return type;
    }

    public boolean isSet() {
        return set;
    }

    public boolean isDirectInjection() {
        return direct;
    }
}
