/*
 * Callbacks delivered by RewardedAd's hub, which calls onAdStopped when a task closes and
 * onAdClosed when a task reloads.
 */
package video;

/**
 * 激励视频事件监听
 */
public interface AdEventListener {
    void onAdStarted(VideoTask task);

    void onAdLoaded(VideoTask task);

    void onAdLoadFailed(VideoTask task, int code, String msg);

    void onAdOpened(VideoTask task);

    void onAdRewarded(VideoTask task);

    void onAdStopped(VideoTask task);

    void onAdClosed(VideoTask task);
}
