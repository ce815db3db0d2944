// Stand-in for Firebase's component: the type it provides, its dependencies, the events it publishes, and its factory.
package com.google.firebase.components;

import java.util.Set;

public final class b_2<T> {
    /** Makes the component's instance from a container restricted to its dependencies. */
    public interface Factory<T> {
        T create(a_2 container);
    }

    final Class<T> type;
    final Factory<T> factory;
    private final Set<n_2> dependencies;
    private final Set<Class<?>> events;

    public b_2(Class<T> type, Set<n_2> dependencies, Set<Class<?>> events, Factory<T> factory) {
        this.type = type;
        this.dependencies = dependencies;
        this.events = events;
        this.factory = factory;
    }

    public Set<n_2> uu() {
        return dependencies;
    }

    public Set<Class<?>> uw() {
        return events;
    }
}
