/*
 * The static half has setup store the fallback order, init VideoTaskManager and install
 * videoCallback. videoCallback forwards each task event to a copy of the listener list, and
 * onTaskRegistered only logs. Each instance stands for one placement key, and its calls go to the
 * manager's task for that key. start tells every listener onAdStarted before the task starts.
 */
package video;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import base.UnitEntry;
import util.Logger;

/**
 * 激励视频入口：静态部分是所有广告位共用的配置和事件中心，实例是一个广告位
 *
 * 事件中心把网络任务的事件交给监听：第一个（启动时加的应用监听）和最后一个（广告位当前的监听），
 * 与 VideoTask 只回调最后一个监听的做法一致，所以只留这两个：新加的监听替换上一个；recycle 移除最后加的监听。
 */
public class RewardedAd {
    public interface Callback {
        void onTaskRegistered(VideoTask task);

        void onTaskLoaded(VideoTask task);

        void onTaskPlayed(VideoTask task);

        void onTaskReward(VideoTask task);

        void onTaskClosed(VideoTask task);

        void onTaskReloaded(VideoTask task);
    }

    public static Callback videoCallback;
    public static Map<String, UnitEntry> streamUnits = new HashMap<>();
    static VideoTaskFactory factory;
    private static int[] defaultOrder;
    private static UnitEntry streamPlacement;
    /**
     * At most two entries: index 0 is the first listener added and index 1 is the latest.
     */
    private static final List<AdEventListener> listeners = new ArrayList<>();
    private final String key;

    public RewardedAd(String key) {
        this.key = key;
    }

    public static void setup(Activity activity, int[] order) {
        defaultOrder = order;
        VideoTaskManager.init(activity);
        videoCallback = new Callback() {
            @Override
            public void onTaskRegistered(VideoTask task) {
                Logger.v("RewardedAd", task.getName() + " registered " + task.key);
            }

            @Override
            public void onTaskLoaded(VideoTask task) {
                for (AdEventListener it : targets()) {
                    it.onAdLoaded(task);
                }
            }

            @Override
            public void onTaskPlayed(VideoTask task) {
                for (AdEventListener it : targets()) {
                    it.onAdOpened(task);
                }
            }

            @Override
            public void onTaskReward(VideoTask task) {
                for (AdEventListener it : targets()) {
                    it.onAdRewarded(task);
                }
            }

            @Override
            public void onTaskClosed(VideoTask task) {
                // Closing a task is delivered as onAdStopped; onAdClosed is sent only on reload.
                for (AdEventListener it : targets()) {
                    it.onAdStopped(task);
                }
            }

            @Override
            public void onTaskReloaded(VideoTask task) {
                for (AdEventListener it : targets()) {
                    it.onAdClosed(task);
                }
            }
        };
    }

    public static void setAdapterFactory(VideoTaskFactory adapterFactory) {
        factory = adapterFactory;
    }

    public static void addListener(AdEventListener listener) {
        // Example: adding A gives [A], adding B gives [A, B], and adding C gives [A, C].
        if (listeners.size() > 1) {
            listeners.remove(listeners.size() - 1);
        }
        listeners.add(listener);
    }

    public static void configureStream(int[] typeIds, boolean enabled) {
        streamPlacement = UnitEntry.of(typeIds, enabled);
    }

    /**
     * 广告位的网络顺序：广告位配置，否则全局配置，否则 setup 的顺序
     */
    static int[] orderFor(String key) {
        int[] order = UnitEntry.orderFor(streamUnits, key, streamPlacement);
        return order != null ? order : defaultOrder;
    }

    /**
     * Reached from DefaultVideoTask.checkFailed, and goes to every listener like the other events.
     */
    static void notifyFailed(VideoTask task, int code, String msg) {
        for (AdEventListener it : targets()) {
            it.onAdLoadFailed(task, code, msg);
        }
    }

    /**
     * 监听的副本：回调里 recycle 会移除监听
     */
    private static List<AdEventListener> targets() {
        return new ArrayList<>(listeners);
    }

    private VideoTask task() {
        // Asked of the manager again on each call instead of being kept in a field.
        return VideoTaskManager.getInstance().getOrCreateTask(key);
    }

    public void start() {
        VideoTask task = task();
        // Listeners hear onAdStarted before the task starts, so a failure reported during start
        // arrives after it.
        for (AdEventListener it : targets()) {
            it.onAdStarted(task);
        }
        task.start();
    }

    public boolean canLoad() {
        return task().canLoad();
    }

    public void loadData() {
        task().loadData();
    }

    public void recycle() {
        task().recycle();
        // Removes the latest listener only while two are held, so the first one stays: [A, C]
        // becomes [A], and [A] stays [A].
        if (listeners.size() > 1) {
            listeners.remove(listeners.size() - 1);
        }
    }
}
