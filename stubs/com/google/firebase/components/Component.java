// Stand-in for Firebase's component: the type it provides, its dependencies, the events it publishes, and its factory.
package com.google.firebase.components;

import java.util.Set;

public final class Component<T> {
    /** Makes the component's instance from a container restricted to its dependencies. */
    public interface Factory<T> {
        T create(AbstractComponentContainer container);
    }

    final Class<T> type;
    final Factory<T> factory;
    private final Set<Dependency> dependencies;
    private final Set<Class<?>> events;

    public Component(Class<T> type, Set<Dependency> dependencies, Set<Class<?>> events, Factory<T> factory) {
        this.type = type;
        this.dependencies = dependencies;
        this.events = events;
        this.factory = factory;
    }

    public Set<Dependency> getDependencies() {
        return dependencies;
    }

    public Set<Class<?>> getPublishedEvents() {
        return events;
    }
}
