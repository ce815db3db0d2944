// Stand-in for Firebase's event subscriber.
package ca;

import java.util.concurrent.Executor;

public interface d_2 {
    <T> void a(Class<T> type, Executor executor, b_2<? super T> handler);

    <T> void a(Class<T> type, b_2<? super T> handler);
}
