/*
 * Thin wrappers over android.util.Log. One-argument forms use the Wallet tag and two-argument
 * forms use the caller's tag. log and debug map to d, and verbose maps to v.
 */
package util;

import android.util.Log;

/**
 * The one log of the app: every call goes to android.util.Log.
 */
public class Logger {
    private static final String TAG = "Wallet";

    public static void v(String msg) {
        // String.valueOf turns a null message into the text null before it reaches Log.
        Log.v(TAG, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        d(msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void verbose(String msg) {
        v(msg);
    }

    public static void verbose(String tag, String msg) {
        v(tag, msg);
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }
}
