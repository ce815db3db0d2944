/*
 * Plain JUnit tests of ComponentRuntime. Each runtime is built with Runnable::run as its executor,
 * so each delivery happens on the calling thread before the next assert. The tests cover events
 * queued until initializeEagerComponents, the check of declared dependencies, the limit on which
 * event types a component may publish, and a component made only once and only when first asked
 * for.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.firebase.events.Event;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class ComponentRuntimeTest {
  /**
   * Builds a component that publishes no events. Its dependencies go into a HashSet, so listing
   * the same dependency twice keeps one.
   */
  private static <T> Component<T> component(Class<T> type, Component.Factory<T> factory, Dependency... dependencies) {
    return new Component<>(type, new java.util.HashSet<>(Arrays.asList(dependencies)), Collections.<Class<?>>emptySet(), factory);
  }

  @Test
  public void eventsWaitUntilStartThenGoAtOnce() {
    // The component list is empty, yet the runtime still hands out a Subscriber.
    ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.<Component<?>>emptyList());
    List<String> got = new ArrayList<>();
    runtime.get(Subscriber.class).subscribe(String.class, (Event<String> event) -> got.add(event.getPayload()));
    // "early" is published before start, so it is held rather than delivered.
    runtime.bus.publish(new Event<>(String.class, "early"));
    assertEquals(Collections.emptyList(), got);
    // Starting releases the held events. From then on, publish delivers at once, which is why
    // "late" arrives straight away.
    runtime.initializeEagerComponents();
    assertEquals(Arrays.asList("early"), got);
    runtime.bus.publish(new Event<>(String.class, "late"));
    assertEquals(Arrays.asList("early", "late"), got);
  }

  @Test
  public void aComponentGetsItsDeclaredDependencyAndIsRefusedAnUndeclaredOne() {
    // StringBuilder declares String as a dependency, but Integer declares none. Integer's
    // container.get(String.class) therefore throws IllegalArgumentException, which surfaces from
    // runtime.get(Integer.class).
    ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Arrays.<Component<?>>asList(
        component(String.class, container -> "name"),
        component(StringBuilder.class, container -> new StringBuilder(container.get(String.class)),
            new Dependency(String.class, false, true)),
        component(Integer.class, container -> container.get(String.class).length())));
    assertEquals("name", runtime.get(StringBuilder.class).toString());
    assertThrows(IllegalArgumentException.class, () -> runtime.get(Integer.class));
  }

  @Test
  public void aComponentPublishesOnlyTheEventsItDeclares() {
    // The Object component declares only String events. Its factory returns the container's
    // Publisher, so the test publishes through that component's restricted view.
    ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Arrays.<Component<?>>asList(new Component<>(Object.class, Collections.<Dependency>emptySet(),
        Collections.<Class<?>>singleton(String.class), container -> container.get(Publisher.class))));
    List<String> got = new ArrayList<>();
    runtime.get(Subscriber.class).subscribe(String.class, (Event<String> event) -> got.add(event.getPayload()));
    runtime.initializeEagerComponents();
    Publisher publisher = (Publisher) runtime.get(Object.class);
    publisher.publish(new Event<>(String.class, "declared"));
    // Integer events are not declared, so publishing one throws IllegalArgumentException and got
    // holds only "declared".
    assertThrows(IllegalArgumentException.class, () -> publisher.publish(new Event<>(Integer.class, 1)));
    assertEquals(Arrays.asList("declared"), got);
  }

  @Test
  public void aComponentIsMadeOnceWhenFirstAskedFor() {
    AtomicInteger made = new AtomicInteger();
    ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Arrays.<Component<?>>asList(
        component(Object.class, container -> new Object[] {made.incrementAndGet()})));
    // The runtime has been built, but nothing has been made yet.
    assertEquals(0, made.get());
    Object first = runtime.get(Object.class);
    assertSame(first, runtime.get(Object.class));
    assertEquals(1, made.get());
  }
}
