package com.google.firebase.components;

import ca.c_2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

final class u_2 extends com.google.firebase.components.a_2 {
    private final e_2 apL;
    private final Set<Class<?>> apG;
    private final Set<Class<?>> apH;
    private final Set<Class<?>> apK;
    private final Set<Class<?>> apI;
    private final Set<Class<?>> apJ;

    private static class a_2 implements c_2 {
        private final c_2 apM;
        private final Set<Class<?>> apK;

        public a_2(Set<Class<?>> publishedEvents, c_2 delegate) {
            this.apK = publishedEvents;
            this.apM = delegate;
        }

        @Override
        public void c(ca.a_2<?> event) {
            if (!this.apK.contains(event.getType())) {
                throw new IllegalArgumentException(String.format("Attempting to publish an undeclared event %s.", new Object[]{event}));
            }
            this.apM.c(event);
        }
    }

    u_2(b_2<?> component, e_2 container) {
        Set<Class<?>> directDependencies = new HashSet();
        Set<Class<?>> providerDependencies = new HashSet();
        Set<Class<?>> setDependencies = new HashSet();
        Set<Class<?>> setProviderDependencies = new HashSet();
        for (n_2 dependency : component.uu()) {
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
            directDependencies.add(c_2.class);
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
            return !anInterface.equals(c_2.class) ? (T) untypedInstance : (T) new a_2(this.apK, (c_2) untypedInstance);
        } else {
            throw new IllegalArgumentException(String.format("Attempting to request an undeclared dependency %s.", new Object[]{anInterface}));
        }
    }

    @Override
    public <T> cc.a_2<T> s(Class<T> anInterface) {
        if (this.apH.contains(anInterface)) {
            return this.apL.s(anInterface);
        }
        throw new IllegalArgumentException(String.format("Attempting to request an undeclared dependency Provider<%s>.", new Object[]{anInterface}));
    }

    @Override
    public <T> cc.a_2<Set<T>> t(Class<T> anInterface) {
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
