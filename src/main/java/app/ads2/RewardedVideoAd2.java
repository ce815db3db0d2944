/*
 * Wraps one RewardedAd created from a key and turns its events into loading-overlay changes and
 * host callbacks. show registers a listener, then calls loadData if the ad can load, or marks a
 * pending show and starts loading. The listener records whether a reward arrived. On close it
 * reports the reward, if any, and the close to HomeController.hostCallback, then recycles the ad;
 * HomeController replaces this wrapper through resetVideoAd. preload starts loading with a
 * listener that only logs.
 */
package app.ads2;

import android.app.Activity;

import app.setup.ActivityTracker;
import app.strings.StringDecoder;
import util.Logger;
import video.AdEventListener;
import video.RewardedAd;
import video.VideoTask;

public class RewardedVideoAd2
{
    private RewardedAd adInstance = null;
    /**
     * Cleared each time show attaches a listener and set by onAdRewarded; read on close so the
     * reward is reported before the close.
     */
    private boolean rewardGranted = false;
    private String TAG = StringDecoder.decode(new byte[]{}, "");
    private Activity activity;
    /**
     * True only while a load started by show is running; it lets a load failure reach the host
     * only when a show is waiting.
     */
    private boolean pendingShow = false;

    public RewardedVideoAd2(Activity a, String key)
    {
        activity = a;
        adInstance = new RewardedAd(key);
    }

    public void preload(String placement)
    {
        adInstance.addListener(new AdEventListener()
        {

            @Override
            public void onAdStarted(VideoTask task)
            {
                Logger.log(TAG,StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onAdLoaded(VideoTask task)
            {
                Logger.log(TAG,StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onAdLoadFailed(VideoTask task, int code, String msg)
            {
                Logger.log(TAG,StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onAdOpened(VideoTask task)
            {
                Logger.log(TAG,StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onAdRewarded(VideoTask task)
            {
                Logger.log(TAG,StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onAdStopped(VideoTask task)
            {
                Logger.log(TAG,StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onAdClosed(VideoTask task)
            {
                Logger.log(TAG,StringDecoder.decode(new byte[]{}, ""));
            }
        });
        // Starts loading without marking a pending show, so a failure here is only logged.
        adInstance.start();
    }

    public boolean isLoaded(String placement)
    {
        // True when the RewardedAd exists and reports canLoad.
        return adInstance != null && adInstance.canLoad();
    }

    public void show(String placement)
    {
        attachListener();
        // When canLoad is true, loadData is called at once; otherwise start begins a load and
        // pendingShow records that a show is waiting.
        if(isLoaded(placement))
        {
            adInstance.loadData();
        }
        else
        {
            pendingShow = true;
            adInstance.start();
        }
    }

    private void attachListener()
    {
        // Resetting here keeps a reward from an earlier ad from being carried into this ad's
        // close.
        rewardGranted = false;
        adInstance.addListener(new AdEventListener()
        {
            @Override
            public void onAdStarted(VideoTask videoTask)
            {
                Logger.log(TAG,StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onAdLoaded(VideoTask videoTask)
            {
                Logger.log(TAG,StringDecoder.decode(new byte[]{}, ""));
                // Both load outcomes hide the overlay and clear pendingShow. On failure,
                // notifyLoadFailed runs before the clear so it still sees the pending flag.
                hideLoading();
                pendingShow = false;
            }

            @Override
            public void onAdLoadFailed(VideoTask videoTask, int i, String s)
            {
                Logger.log(TAG,StringDecoder.decode(new byte[]{}, ""));
                hideLoading();
                notifyLoadFailed(videoTask.getExtraDataAlias());
                pendingShow = false;
            }

            @Override
            public void onAdOpened(VideoTask videoTask)
            {
                Logger.log(TAG,StringDecoder.decode(new byte[]{}, ""));
                notifyOpened(videoTask.getExtraDataAlias());
            }

            @Override
            public void onAdRewarded(VideoTask videoTask)
            {
                Logger.log(TAG,StringDecoder.decode(new byte[]{}, ""));
                rewardGranted = true;
            }

            @Override
            public void onAdStopped(VideoTask videoTask)
            {
                Logger.log(TAG,StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onAdClosed(VideoTask videoTask)
            {
                Logger.log(TAG,StringDecoder.decode(new byte[]{}, ""));
                notifyClosed(videoTask.getExtraData());
            }
        });
    }

    public void recycle()
    {
        if(null != adInstance)
        {
            adInstance.recycle();
        }
    }

    private void hideLoading()
    {
        HomeController.getInstance().removeLoadingView();
    }

    //回调
    private void notifyOpened(String sdk)
    {
        HomeController.hostCallback.onVideoAdOpen(sdk, ActivityTracker.currentVideoKey);
    }

    private void notifyRewarded(String sdk)
    {
        HomeController.hostCallback.onVideoAdRewarded(sdk, ActivityTracker.currentVideoKey);
    }

    /**
     * Example: a rewarded event followed by a close gives onVideoAdRewarded and then
     * onVideoAdClose with true. A close with no reward gives only onVideoAdClose with false. In
     * both cases the ad is recycled afterwards.
     */
    private void notifyClosed(String sdk)
    {
        if (rewardGranted) {
            notifyRewarded(sdk);
        }
        Logger.log(TAG, StringDecoder.decode(new byte[]{}, "") + rewardGranted + StringDecoder.decode(new byte[]{}, "") + sdk + StringDecoder.decode(new byte[]{}, "") + ActivityTracker.currentVideoKey);
        HomeController.hostCallback.onVideoAdClose(sdk, ActivityTracker.currentVideoKey, rewardGranted);
        recycle();
    }

    private void notifyLoadFailed(String sdk)
    {
        // A failure after preload, with no show pending, is not reported to the host.
        if (pendingShow)
        {
            HomeController.hostCallback.onVideoAdLoadFail(sdk, ActivityTracker.currentVideoKey);
        }
    }


}
