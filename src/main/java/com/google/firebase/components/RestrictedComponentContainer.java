package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.Publisher;
import com.google.firebase.inject.Provider;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

final class RestrictedComponentContainer extends AbstractComponentContainer {
    private final ComponentRuntime apL;
    private final Set<Class<?>> apG;
    private final Set<Class<?>> apH;
    private final Set<Class<?>> apK;
    private final Set<Class<?>> apI;
    private final Set<Class<?>> apJ;

    private static class RestrictedPublisher implements Publisher {
        private final Publisher apM;
        private final Set<Class<?>> apK;

        public RestrictedPublisher(Set<Class<?>> publishedEvents, Publisher delegate) {
            this.apK = publishedEvents;
            this.apM = delegate;
        }

        @Override
        public void c(Event<?> event) {
            if (!this.apK.contains(event.getType())) {
                throw new IllegalArgumentException(String.format("Attempting to publish an undeclared event %s.", new Object[]{event}));
            }
            this.apM.c(event);
        }
    }

    RestrictedComponentContainer(Component<?> component, ComponentRuntime container) {
        Set<Class<?>> directDependencies = new HashSet();
        Set<Class<?>> providerDependencies = new HashSet();
        Set<Class<?>> setDependencies = new HashSet();
        Set<Class<?>> setProviderDependencies = new HashSet();
        for (Dependency dependency : component.uu()) {
            if (dependency.uO()) {
                if (dependency.uN()) {
                    setDependencies.add(dependency.uL());
                } else {
                    directDependencies.add(dependency.uL());
                }
            } else if (dependency.uN()) {
                setProviderDependencies.add(dependency.uL());
            } else {
                providerDependencies.add(dependency.uL());
            }
        }
        if (!component.uw().isEmpty()) {
            directDependencies.add(Publisher.class);
        }
        this.apG = Collections.unmodifiableSet(directDependencies);
        this.apH = Collections.unmodifiableSet(providerDependencies);
        this.apI = Collections.unmodifiableSet(setDependencies);
        this.apJ = Collections.unmodifiableSet(setProviderDependencies);
        this.apK = component.uw();
        this.apL = container;
    }

    @Override
    public <T> T n(Class<T> anInterface) {
        if (this.apG.contains(anInterface)) {
            Object untypedInstance = this.apL.n(anInterface);
            return !anInterface.equals(Publisher.class) ? (T) untypedInstance : (T) new RestrictedPublisher(this.apK, (Publisher) untypedInstance);
        } else {
            throw new IllegalArgumentException(String.format("Attempting to request an undeclared dependency %s.", new Object[]{anInterface}));
        }
    }

    @Override
    public <T> Provider<T> s(Class<T> anInterface) {
        if (this.apH.contains(anInterface)) {
            return this.apL.s(anInterface);
        }
        throw new IllegalArgumentException(String.format("Attempting to request an undeclared dependency Provider<%s>.", new Object[]{anInterface}));
    }

    @Override
    public <T> Provider<Set<T>> t(Class<T> anInterface) {
        if (this.apJ.contains(anInterface)) {
            return this.apL.t(anInterface);
        }
        throw new IllegalArgumentException(String.format("Attempting to request an undeclared dependency Provider<Set<%s>>.", new Object[]{anInterface}));
    }

    @Override
    public <T> Set<T> o(Class<T> anInterface) {
        if (this.apI.contains(anInterface)) {
            return this.apL.o(anInterface);
        }
        throw new IllegalArgumentException(String.format("Attempting to request an undeclared dependency Set<%s>.", new Object[]{anInterface}));
    }
}
