// Stand-in for Firebase's component runtime: makes each component once, lazily, through its factory with a container
// restricted to its dependencies, and owns the event bus, whose events wait until uP() starts it.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public class e_2 extends a_2 {
    private final Map<Class<?>, List<cc.a_2<?>>> providers = new HashMap<>();
    final q_2 bus;

    public e_2(Executor eventExecutor, List<b_2<?>> components) {
        bus = new q_2(eventExecutor);
        add(ca.c_2.class, () -> bus);
        add(ca.d_2.class, () -> bus);
        for (b_2<?> component : components) {
            add(component);
        }
    }

    private <T> void add(b_2<T> component) {
        add(component.type, new s_2<T>(() -> component.factory.create(new u_2(component, this))));
    }

    private void add(Class<?> type, cc.a_2<?> provider) {
        List<cc.a_2<?>> list = providers.get(type);
        if (list == null) {
            list = new ArrayList<>();
            providers.put(type, list);
        }
        list.add(provider);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> cc.a_2<T> s(Class<T> type) {
        List<cc.a_2<?>> list = providers.get(type);
        return list == null ? null : (cc.a_2<T>) list.get(0);
    }

    @Override
    public <T> cc.a_2<Set<T>> t(Class<T> type) {
        return () -> {
            Set<T> instances = new HashSet<>();
            List<cc.a_2<?>> list = providers.get(type);
            for (cc.a_2<?> provider : list == null ? Collections.<cc.a_2<?>>emptyList() : list) {
                instances.add(type.cast(provider.get()));
            }
            return instances;
        };
    }

    /** Starts the runtime: the events published so far go to their subscribers. */
    public void uP() {
        bus.uP();
    }
}
