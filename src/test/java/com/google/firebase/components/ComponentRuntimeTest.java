package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class ComponentRuntimeTest {
  private static <T> b_2<T> component(Class<T> type, b_2.Factory<T> factory, n_2... dependencies) {
    return new b_2<>(type, new java.util.HashSet<>(Arrays.asList(dependencies)), Collections.<Class<?>>emptySet(), factory);
  }

  @Test
  public void eventsWaitUntilStartThenGoAtOnce() {
    e_2 runtime = new e_2(Runnable::run, Collections.<b_2<?>>emptyList());
    List<String> got = new ArrayList<>();
    runtime.n(ca.d_2.class).a(String.class, (ca.a_2<String> event) -> got.add(event.getPayload()));
    runtime.bus.c(new ca.a_2<>(String.class, "early"));
    assertEquals(Collections.emptyList(), got);
    runtime.uP();
    assertEquals(Arrays.asList("early"), got);
    runtime.bus.c(new ca.a_2<>(String.class, "late"));
    assertEquals(Arrays.asList("early", "late"), got);
  }

  @Test
  public void aComponentGetsItsDeclaredDependencyAndIsRefusedAnUndeclaredOne() {
    e_2 runtime = new e_2(Runnable::run, Arrays.<b_2<?>>asList(
        component(String.class, container -> "name"),
        component(StringBuilder.class, container -> new StringBuilder(container.n(String.class)),
            new n_2(String.class, false, true)),
        component(Integer.class, container -> container.n(String.class).length())));
    assertEquals("name", runtime.n(StringBuilder.class).toString());
    assertThrows(IllegalArgumentException.class, () -> runtime.n(Integer.class));
  }

  @Test
  public void aComponentPublishesOnlyTheEventsItDeclares() {
    e_2 runtime = new e_2(Runnable::run, Arrays.<b_2<?>>asList(new b_2<>(Object.class, Collections.<n_2>emptySet(),
        Collections.<Class<?>>singleton(String.class), container -> container.n(ca.c_2.class))));
    List<String> got = new ArrayList<>();
    runtime.n(ca.d_2.class).a(String.class, (ca.a_2<String> event) -> got.add(event.getPayload()));
    runtime.uP();
    ca.c_2 publisher = (ca.c_2) runtime.n(Object.class);
    publisher.c(new ca.a_2<>(String.class, "declared"));
    assertThrows(IllegalArgumentException.class, () -> publisher.c(new ca.a_2<>(Integer.class, 1)));
    assertEquals(Arrays.asList("declared"), got);
  }

  @Test
  public void aComponentIsMadeOnceWhenFirstAskedFor() {
    AtomicInteger made = new AtomicInteger();
    e_2 runtime = new e_2(Runnable::run, Arrays.<b_2<?>>asList(
        component(Object.class, container -> new Object[] {made.incrementAndGet()})));
    assertEquals(0, made.get());
    Object first = runtime.n(Object.class);
    assertSame(first, runtime.n(Object.class));
    assertEquals(1, made.get());
  }
}
