// Stand-in for Firebase's event publisher: the type a container hands to a component that publishes events.
package com.google.firebase.events;

public interface Publisher {
    void publish(Event<?> event);
}
