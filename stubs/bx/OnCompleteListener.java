// Stand-in for the tasks library's OnCompleteListener (obfuscated package bx).
package bx;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
