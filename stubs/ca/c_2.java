// Stand-in for Firebase's event publisher: the type a container hands to a component that publishes events.
package ca;

public interface c_2 {
    void c(a_2<?> event);
}
