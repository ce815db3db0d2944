/*
 * Wraps one network VideoTask per type id, built on the first start from RewardedAd.orderFor and
 * the factory. start begins every available network task with the shared relay attached. The relay
 * stops waiting once any network loads, and turns the last outstanding failure into a single
 * onAdLoadFailed through RewardedAd. canLoad and loadData pick the first ready network in order.
 */
package video;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 广告位的聚合任务：按顺序为每个网络建一个任务，全部开始读取，播放第一个读好的
 */
public class DefaultVideoTask extends VideoTask {
    private final List<VideoTask> tasks = new ArrayList<>();
    // 已挂上 relay 的网络任务；网络任务关闭后 reload 会清空自己的监听
    private final Set<VideoTask> hooked = new HashSet<>();

    private final AdEventListener relay = new AdEventListener() {
        @Override
        public void onAdStarted(VideoTask task) {
        }

        @Override
        public void onAdLoaded(VideoTask task) {
            // Any network loading ends the wait, so later network failures stop at checkFailed's
            // first test.
            running = false;
        }

        @Override
        public void onAdLoadFailed(VideoTask task, int code, String msg) {
            checkFailed(task, code, msg);
        }

        @Override
        public void onAdOpened(VideoTask task) {
        }

        @Override
        public void onAdRewarded(VideoTask task) {
        }

        @Override
        public void onAdStopped(VideoTask task) {
        }

        @Override
        public void onAdClosed(VideoTask task) {
            hooked.remove(task);
        }
    };

    public DefaultVideoTask(Activity activity, String key) {
        super(activity, key);
    }

    @Override
    public void start() {
        if (tasks.isEmpty() && RewardedAd.factory != null) {
            for (int type : RewardedAd.orderFor(key)) {
                VideoTask t = RewardedAd.factory.createTask(activity, type, key);
                if (t != null) {
                    tasks.add(t);
                }
            }
        }
        super.start();
        for (VideoTask t : tasks) {
            if (t.isAvailable()) {
                // hooked.add returns false for a task already carrying the relay, so a second
                // start adds no duplicate listener.
                if (hooked.add(t)) {
                    t.addListener(relay);
                }
                t.start();
            }
        }
        // If running is set and no network task is running or ready, for example when none were
        // built, failure is reported at once with code 0 and an empty message.
        checkFailed(this, 0, "");
    }

    /**
     * 没有网络在读取也没有读好的：通知一次读取失败
     */
    private void checkFailed(VideoTask task, int code, String msg) {
        if (!running) {
            return;
        }
        for (VideoTask t : tasks) {
            // One running or ready network means the outcome is still open. Example: A has failed
            // and B is running; B's later failure finds nothing running or ready and is reported,
            // naming B with its code.
            if (t.running || ready(t)) {
                return;
            }
        }
        // Clearing running before notifying makes the report happen once per start.
        running = false;
        RewardedAd.notifyFailed(task, code, msg);
    }

    private boolean ready(VideoTask t) {
        return t.isAvailable() && t.canLoad();
    }

    @Override
    public boolean canLoad() {
        for (VideoTask t : tasks) {
            if (ready(t)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void loadData() {
        for (VideoTask t : tasks) {
            // Plays the first ready network in build order and leaves the others untouched.
            if (ready(t)) {
                t.loadData();
                return;
            }
        }
    }

    /**
     * 回收后不再等待各网络的结果
     */
    @Override
    public void recycle() {
        super.recycle();
        running = false;
    }

    @Override
    public String getSourceUrl() {
        return key;
    }

    @Override
    public String getName() {
        return "multi";
    }

    /**
     * 聚合任务不自己计时，等各网络任务的超时
     */
    @Override
    public long getTimeout() {
        return 0;
    }
}
