// Stand-in for Firebase's provider.
package cc;

public interface a_2<T> {
    T get();
}
