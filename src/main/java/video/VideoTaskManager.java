/*
 * Process-wide singleton caching one VideoTask per key. getInstance returns null until init runs;
 * later init calls keep the first Activity. getOrCreateTask builds a DefaultVideoTask for an
 * unseen key and returns the cached one after that. recycle cancels each task's timeout, drops its
 * newest listener and empties the cache, so the next request builds a fresh task.
 */
package video;

import android.annotation.SuppressLint;
import android.app.Activity;

import java.util.HashMap;

public class VideoTaskManager {
    @SuppressLint("StaticFieldLeak")
    private static VideoTaskManager instance;
    private final Activity activity;
    private final HashMap<String, VideoTask> tasks = new HashMap<>();

    private VideoTaskManager(Activity activity) {
        this.activity = activity;
    }

    public static void init(Activity activity) {
        if (instance == null) {
            instance = new VideoTaskManager(activity);
        }
    }

    public static VideoTaskManager getInstance() {
        return instance;
    }

    public VideoTask getOrCreateTask(String key) {
        VideoTask res;
        if (tasks.containsKey(key)) {
            res = tasks.get(key);
        } else {
            res = new DefaultVideoTask(activity, key);
            tasks.put(key, res);
        }
        return res;
    }

    public void recycle() {
        for (VideoTask it : tasks.values()) {
            it.recycle();
        }
        tasks.clear();
    }
}
