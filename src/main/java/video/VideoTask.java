/*
 * Tracks one video ad's load cycle. start marks it running and arms a timeout on a shared Handler,
 * and the subclass's loading ends in onLoadSuccess or onLoadError, which both cancel that timeout;
 * onPlayed, onReward, onClose and reload follow as the ad is shown. Each event reaches only the
 * most recently added listener and, unless the task is named "multi", the static
 * RewardedAd.videoCallback. Listeners act as a stack: addListener pushes, recycle pops the newest
 * and reload clears them all.
 */
package video;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.Logger;

/**
 * 视频任务对象，每个对象管理自己的视频加载状态
 */
public abstract class VideoTask {
    public String key;
    private String extraData;
    public boolean running; // 是否正在读取
    public boolean loaded; // 是否加载完成
    public boolean played; // 是否播放完成
    public boolean finished = false; //是否最终结束
    public Activity activity;
    private Runnable timeoutTask;
    public base.AdConfigStore reward;
    private String TAG = "VideoData";
    private List<AdEventListener> listeners = new ArrayList<>();
    private boolean autoRestart = true;
    public String sourceUrl;
    public String originalSource;
    /**
     * Shared by all tasks; each task posts and removes only its own timeout Runnable here.
     */
    private static final Handler mainHandler = new Handler();
    public static final Handler sharedHandler = new Handler();
    /**
     * Makes onTaskClosed fire at most once per successful load; onLoadSuccess re-arms it.
     */
    boolean reported = false;

    /**
     * sourceUrl, the reward store and the timeout all come from overridable methods called during
     * construction; originalSource keeps the first sourceUrl even if sourceUrl is later
     * reassigned.
     */
    public VideoTask(Activity activity, String key) {
        this.activity = activity;
        this.key = key;
        sourceUrl = getSourceUrl();
        originalSource = sourceUrl;
        reward = base.AdConfigStore.create(activity, getName(), "video");
        initTimeout();
    }

    /**
     * 开始对当前视频进行加载
     */
    public void start() {
        // All result flags are cleared so a reused task starts fresh. No timeout is posted when
        // getTimeout is not positive or was not when the task was built.
        running = true;
        loaded = false;
        finished = false;
        played = false;
        if (getTimeout() > 0 && timeoutTask != null) {
            mainHandler.postDelayed(timeoutTask, getTimeout());
        }
        Logger.v(getName(), getName() + ":视频 " + " 开始读取");
    }

    public abstract void loadData();

    public abstract boolean canLoad();

    public void addListener(AdEventListener listener) {
        listeners.add(listener);
        Logger.v(TAG, getName() + "  -set listener--个数-   " + listeners.size());
    }

    public void register() {
        // Tasks named "multi" are never reported to the host callback; the same check guards every
        // host notification below.
        if (!TextUtils.equals(getName(), "multi")) {
            if (video.RewardedAd.videoCallback != null) {
                video.RewardedAd.videoCallback.onTaskRegistered(this);
            }
        }
    }


    public void onLoadSuccess() {
        Logger.v(TAG, getName() + "视频 " + " 读取成功");
        finished = true;
        loaded = true;
        reported = false;
        running = false;
        // Cancelling stops the pending timeout from reporting an error after success; finished
        // being true would also make it a no-op.
        cancelTimeout();

        // The loop walks the whole list but calls only the last listener: with listeners [A, B],
        // only B gets onAdLoaded. The other event methods use the same pattern.
        Iterator<AdEventListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            AdEventListener it = iterator.next();
            if (!iterator.hasNext()) {
                it.onAdLoaded(this);
            }
        }
        if (!TextUtils.equals(getName(), "multi")) {
            if (video.RewardedAd.videoCallback != null) {
                video.RewardedAd.videoCallback.onTaskLoaded(this);
            }
        }


    }

    public void onLoadError(int code, String error) {
        Logger.v(TAG, getName() + error);
        finished = true;
        loaded = false;
        running = false;
        cancelTimeout();

        Iterator<AdEventListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            AdEventListener it = iterator.next();
            if (!iterator.hasNext()) {
                it.onAdLoadFailed(this, code, error);
            }
        }
    }

    public void onPlayed() {
        Logger.v(TAG, getName());
        played = true;
        // A played video no longer counts as loaded until another successful load.
        loaded = false;
        Iterator<AdEventListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            AdEventListener it = iterator.next();
            if (!iterator.hasNext()) {
                it.onAdOpened(this);
            }
        }
        if (!TextUtils.equals(getName(), "multi")) {
            if (video.RewardedAd.videoCallback != null) {
                video.RewardedAd.videoCallback.onTaskPlayed(this);
            }
        }
    }

    public void onReward() {
        // The reward store is updated before any listener or the host callback is notified.
        reward.doInc(activity);
        Logger.v(TAG, getName() + "视频 " + " 奖励来了");
        Iterator<AdEventListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            AdEventListener it = iterator.next();
            if (!iterator.hasNext()) {
                it.onAdRewarded(this);
            }
        }
        if (!TextUtils.equals(getName(), "multi")) {
            if (video.RewardedAd.videoCallback != null) {
                video.RewardedAd.videoCallback.onTaskReward(this);
            }
        }
    }

    public void onClose() {
        Logger.v(TAG, getName());
        Iterator<AdEventListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            AdEventListener it = iterator.next();
            if (!iterator.hasNext()) {
                it.onAdStopped(this);
            }
        }
        if (!TextUtils.equals(getName(), "multi")) {
            if (video.RewardedAd.videoCallback != null && !reported) {
                reported = true;
                video.RewardedAd.videoCallback.onTaskClosed(this);

            }
        }
    }

    /**
     * 重新加载视频
     */
    public void reload() {
        Logger.v(TAG, getName());
        // Order matters: flags reset and the host is told first, then the last listener gets
        // onAdClosed, then all listeners are dropped, so the restart in start cannot reach them.
        resetStatus();
        if (!TextUtils.equals(getName(), "multi")) {
            if (video.RewardedAd.videoCallback != null) {
                video.RewardedAd.videoCallback.onTaskReloaded(this);
            }
        }
        Iterator<AdEventListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            AdEventListener it = iterator.next();
            if (!iterator.hasNext()) {
                it.onAdClosed(this);
            }
        }
        clearListeners();
        if (autoRestart) {
            start();
        }
    }


    /**
     * 取消超时，移除最后一个监听
     */
    public void recycle() {
        // Only the newest listener is removed, making the previous one the target of later events;
        // an empty list stays unchanged.
        cancelTimeout();
        Iterator<AdEventListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next();
            if (!iterator.hasNext()) {
                iterator.remove();
            }
        }

    }

    /**
     * 重置状态
     */
    void resetStatus() {
        finished = false;
        played = false;
        loaded = false;
        running = false;
    }

    /**
     * 清空监听
     */
    void clearListeners() {
        Iterator<AdEventListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    /**
     * 是否有效
     */
    public boolean isAvailable() {
        // Available only while the reward store is not blocked and a source URL is set; load state
        // is not checked.
        if (reward.isBlocked()) {
            return false;
        }
        if (TextUtils.isEmpty(sourceUrl)) {
            return false;
        }
        return true;
    }

    /**
     * 初始化超时任务，读取超时后回调错误事件
     */
    private void initTimeout() {
        // Evaluated once; a task whose getTimeout was not positive at construction never gets a
        // timeout, even if the value later changes.
        if (getTimeout() > 0) {
            timeoutTask = new Runnable() {
                @Override
                public void run() {
                    // A load that already succeeded or failed is not reported again.
                    if (!finished) {
                        onLoadError(0, "自定义读取超时");
                    }
                }
            };
        }
    }

    private void cancelTimeout() {
        if (timeoutTask != null) {
            mainHandler.removeCallbacks(timeoutTask);
        }
    }

    public abstract String getSourceUrl();

    /**
     * 获取名字
     */
    public abstract String getName();

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    /**
     * Reads and writes the same field as getExtraData and setExtraData.
     */
    public String getExtraDataAlias() {
        return extraData;
    }

    public void setExtraDataAlias(String dataAlias) {
        this.extraData = dataAlias;
    }

    /**
     * Milliseconds, as postDelayed expects; an override returning 0 or less disables the timeout.
     */
    public long getTimeout(){
        return 10000;
    }

    /**
     * Only reload reads this flag.
     */
    public void setAutoRestart(boolean autoRestart) {
        this.autoRestart = autoRestart;
    }
}
