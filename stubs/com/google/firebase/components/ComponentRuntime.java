// Stand-in for Firebase's component runtime: makes each component once, lazily, through its factory with a container
// restricted to its dependencies, and owns the event bus, whose events wait until
// initializeEagerComponents() starts it.
package com.google.firebase.components;

import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public class ComponentRuntime extends AbstractComponentContainer {
    private final Map<Class<?>, List<Provider<?>>> providers = new HashMap<>();
    final EventBus bus;

    public ComponentRuntime(Executor eventExecutor, List<Component<?>> components) {
        bus = new EventBus(eventExecutor);
        add(Publisher.class, () -> bus);
        add(Subscriber.class, () -> bus);
        for (Component<?> component : components) {
            add(component);
        }
    }

    private <T> void add(Component<T> component) {
        add(component.type, new Lazy<T>(() -> component.factory.create(new RestrictedComponentContainer(component, this))));
    }

    private void add(Class<?> type, Provider<?> provider) {
        List<Provider<?>> list = providers.get(type);
        if (list == null) {
            list = new ArrayList<>();
            providers.put(type, list);
        }
        list.add(provider);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> Provider<T> getProvider(Class<T> type) {
        List<Provider<?>> list = providers.get(type);
        return list == null ? null : (Provider<T>) list.get(0);
    }

    @Override
    public <T> Provider<Set<T>> setOfProvider(Class<T> type) {
        return () -> {
            Set<T> instances = new HashSet<>();
            List<Provider<?>> list = providers.get(type);
            for (Provider<?> provider : list == null ? Collections.<Provider<?>>emptyList() : list) {
                instances.add(type.cast(provider.get()));
            }
            return instances;
        };
    }

    /** Starts the runtime: the events published so far go to their subscribers. */
    public void initializeEagerComponents() {
        bus.enablePublishingAndFlushPending();
    }
}
