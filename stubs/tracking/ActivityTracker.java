// Stand-in for an activity tracking SDK: always on; keeps the resumed activity (logged when debug is set).
package tracking;

import android.app.Activity;
import android.util.Log;

public class ActivityTracker {

    private static boolean debug;
    private static Activity resumed;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static boolean isEnabled() {
        return true;
    }

    public static void onResume(Activity activity) {
        resumed = activity;
        if (debug) {
            Log.d("ActivityTracker", "resumed " + activity.getClass().getName());
        }
    }

    public static void onPause(Activity activity) {
        if (resumed == activity) {
            resumed = null;
        }
    }

    public static void onDestroy() {
        resumed = null;
    }
}
