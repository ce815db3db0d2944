// Stand-in for Firebase's event handler.
package ca;

public interface b_2<T> {
    void b(a_2<T> event);
}
