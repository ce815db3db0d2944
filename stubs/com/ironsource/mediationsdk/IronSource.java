package com.ironsource.mediationsdk;

import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

// Stand-in for IronSource's rewarded video calls: the video loads once adsdk.AdManager.init gives it its
// app key, and again after each show; availability answers through the main looper, false when the key is null.
// A show answers opened, the reward, then closed, or the show error when no video is available.
public class IronSource {
    private static String appKey;
    private static RewardedVideoListener listener;
    private static boolean available;

    public static void init(String appKey) {
        IronSource.appKey = appKey;
        new Handler(Looper.getMainLooper()).post(() -> {
            available = IronSource.appKey != null;
            if (listener != null) listener.onRewardedVideoAvailabilityChanged(available);
        });
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        IronSource.listener = listener;
    }

    public static boolean isRewardedVideoAvailable() {
        return available;
    }

    public static void showRewardedVideo(String placement) {
        boolean shown = available;
        available = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (!shown) {
                listener.onRewardedVideoAdShowFailed(new IronSourceError());
                return;
            }
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoAdRewarded(new Placement());
            listener.onRewardedVideoAdClosed();
            init(appKey);
        });
    }
}
