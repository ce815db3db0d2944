/*
 * DefaultVideoTask calls createTask once per type id in a key's order, and skips null results.
 */
package video;

import android.app.Activity;

/**
 * 按广告类型创建视频任务
 */
public abstract class VideoTaskFactory {
    public abstract VideoTask createTask(Activity activity, int type, String key);
}
