// Stand-in for the tasks library's Task: a task that is already complete.
// Completion listeners are called through the main looper, never at once.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<T> {

    private final T result;
    private final Exception error;

    private Task(T result, Exception error) {
        this.result = result;
        this.error = error;
    }

    /**
     * Real code gets finished tasks from Tasks.forResult and Tasks.forException, because Task has
     * no such factories.
     */
    public static <T> Task<T> forResult(T result) {
        return new Task<T>(result, null);
    }

    public static <T> Task<T> forError(Exception error) {
        return new Task<T>(null, error);
    }

    public boolean isSuccessful() {
        return error == null;
    }

    public <X extends Throwable> T getResult(Class<X> type) throws X {
        if (error == null) {
            return result;
        }
        if (type.isInstance(error)) {
            throw type.cast(error);
        }
        // The real Task wraps such an error in RuntimeExecutionException, but this stub throws
        // IllegalStateException.
        throw new IllegalStateException(error);
    }

    public Task<T> addOnCompleteListener(final OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        });
        return this;
    }
}
