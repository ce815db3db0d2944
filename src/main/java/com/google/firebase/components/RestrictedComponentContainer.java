/*
 * Exposes to one component only the dependencies it declared, answering each from the wrapped
 * ComponentRuntime. The constructor sorts the declared dependencies into four allowed sets, and
 * each accessor checks its own set and throws IllegalArgumentException for anything else. A
 * component that declares published events may also get the Publisher, wrapped so it can only
 * publish those event types.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.Publisher;
import com.google.firebase.inject.Provider;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

final class RestrictedComponentContainer extends AbstractComponentContainer {
    private final ComponentRuntime delegateContainer;
    private final Set<Class<?>> allowedDirectInterfaces;
    private final Set<Class<?>> allowedProviderInterfaces;
    private final Set<Class<?>> allowedPublishedEvents;
    private final Set<Class<?>> allowedSetDirectInterfaces;
    private final Set<Class<?>> allowedSetProviderInterfaces;

    private static class RestrictedPublisher implements Publisher {
        private final Publisher delegate;
        private final Set<Class<?>> allowedPublishedEvents;

        public RestrictedPublisher(Set<Class<?>> publishedEvents, Publisher delegate) {
            this.allowedPublishedEvents = publishedEvents;
            this.delegate = delegate;
        }

        @Override
        public void publish(Event<?> event) {
            // Exact type match: an event whose type is not declared throws before the delegate
            // sees it.
            if (!this.allowedPublishedEvents.contains(event.getType())) {
                throw new IllegalArgumentException(String.format("Attempting to publish an undeclared event %s.", event));
            }
            this.delegate.publish(event);
        }
    }

    RestrictedComponentContainer(Component<?> component, ComponentRuntime container) {
        Set<Class<?>> directDependencies = new HashSet<>();
        Set<Class<?>> providerDependencies = new HashSet<>();
        Set<Class<?>> setDependencies = new HashSet<>();
        Set<Class<?>> setProviderDependencies = new HashSet<>();
        // Direct plus set goes to setOf, direct alone to get, provider plus set to setOfProvider,
        // and provider alone to getProvider. For example, a direct Foo and a provider Bar allow
        // get(Foo) and getProvider(Bar), but get(Bar) throws.
        for (Dependency dependency : component.getDependencies()) {
            if (dependency.isDirectInjection()) {
                if (dependency.isSet()) {
                    setDependencies.add(dependency.getInterface());
                } else {
                    directDependencies.add(dependency.getInterface());
                }
            } else if (dependency.isSet()) {
                setProviderDependencies.add(dependency.getInterface());
            } else {
                providerDependencies.add(dependency.getInterface());
            }
        }
        if (!component.getPublishedEvents().isEmpty()) {
            // Publisher becomes allowed through get without being declared, as long as the
            // component publishes at least one event type.
            directDependencies.add(Publisher.class);
        }
        this.allowedDirectInterfaces = Collections.unmodifiableSet(directDependencies);
        this.allowedProviderInterfaces = Collections.unmodifiableSet(providerDependencies);
        this.allowedSetDirectInterfaces = Collections.unmodifiableSet(setDependencies);
        this.allowedSetProviderInterfaces = Collections.unmodifiableSet(setProviderDependencies);
        this.allowedPublishedEvents = component.getPublishedEvents();
        this.delegateContainer = container;
    }

    @Override
    public <T> T get(Class<T> anInterface) {
        if (this.allowedDirectInterfaces.contains(anInterface)) {
            Object untypedInstance = this.delegateContainer.get(anInterface);
            // Each Publisher request gets a new restricting wrapper around the delegate's
            // publisher; every other type is returned as the delegate gives it.
            return !anInterface.equals(Publisher.class) ? (T) untypedInstance : (T) new RestrictedPublisher(this.allowedPublishedEvents, (Publisher) untypedInstance);
        } else {
            throw new IllegalArgumentException(String.format("Attempting to request an undeclared dependency %s.", anInterface));
        }
    }

    @Override
    public <T> Provider<T> getProvider(Class<T> anInterface) {
        // Only types declared as providers pass here: a type declared for direct injection is
        // refused, and the reverse holds in get.
        if (this.allowedProviderInterfaces.contains(anInterface)) {
            return this.delegateContainer.getProvider(anInterface);
        }
        throw new IllegalArgumentException(String.format("Attempting to request an undeclared dependency Provider<%s>.", anInterface));
    }

    @Override
    public <T> Provider<Set<T>> setOfProvider(Class<T> anInterface) {
        if (this.allowedSetProviderInterfaces.contains(anInterface)) {
            return this.delegateContainer.setOfProvider(anInterface);
        }
        throw new IllegalArgumentException(String.format("Attempting to request an undeclared dependency Provider<Set<%s>>.", anInterface));
    }

    @Override
    public <T> Set<T> setOf(Class<T> anInterface) {
        // Set accessors check their own sets, so a single direct Foo does not permit setOf(Foo).
        if (this.allowedSetDirectInterfaces.contains(anInterface)) {
            return this.delegateContainer.setOf(anInterface);
        }
        throw new IllegalArgumentException(String.format("Attempting to request an undeclared dependency Set<%s>.", anInterface));
    }
}
