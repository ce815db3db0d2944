/*
 * Wraps the Google Mobile Ads rewarded-video API as a VideoTask. start() requests an ad, and the
 * listener built in the constructor relays the SDK's load, open, reward, close and failure events
 * to the base class's hooks. One RewardedVideoAd is created on the first real request and reused
 * after that. The ad unit comes from getSourceUrl(), which looks up key in the configured id map,
 * or returns a fixed value in test mode.
 */
package app.ads.mediation;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import app.strings.StringDecoder;
import com.belnotix.rewards.gift.wallet.AppState;
import config.ConfigApplier;
import util.Logger;
import video.VideoTask;

public class AdMobRewardedProvider extends VideoTask {
    /**
     * Set once when the class is initialised, so a later change to AppState.debugMode does not
     * switch this class's ad unit.
     */
    private static boolean testMode = AppState.debugMode;
    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    private RewardedVideoAdListener rewardedListener;
    private RewardedVideoAd rewardedVideoAd;

    public AdMobRewardedProvider(Activity a, String key) {
        super(a, key);

        setExtraData(StringDecoder.decode(new byte[]{}, ""));

        // Attached in start() only when the ad object is first created. Most callbacks log and
        // then forward to a base-class hook; Started only logs and Completed does nothing.
        rewardedListener = new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Logger.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                AdMobRewardedProvider.this.onLoadSuccess();
            }

            @Override
            public void onRewardedVideoAdOpened() {
                Logger.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                AdMobRewardedProvider.this.onPlayed();
            }

            @Override
            public void onRewardedVideoStarted() {
                Logger.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onRewardedVideoAdClosed() {
                Logger.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                // A closed ad is followed straight away by the base class's reload().
                AdMobRewardedProvider.this.reload();
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                Logger.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                AdMobRewardedProvider.this.onReward();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                Logger.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                // Leaving the app for the ad is reported to the base class as a close.
                AdMobRewardedProvider.this.onClose();
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                Logger.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                // The SDK's numeric error code is passed on with an empty message.
                AdMobRewardedProvider.this.onLoadError(errorCode, "");
            }

            @Override
            public void onRewardedVideoCompleted() {
            }
        };
    }

    @Override
    public String getSourceUrl() {
        if (testMode) {
            return StringDecoder.decode(new byte[]{}, "");
        }
        return ConfigApplier.streamMaps.adMobIds.get(key);
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    public void loadData() {
        // The ad is shown only when canLoad() holds; otherwise this just logs and leaves the SDK
        // alone.
        if (canLoad()) {
            rewardedVideoAd.show();
        } else {
            Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    @Override
    public boolean canLoad() {
        // The null check runs first, so a missing ad object gives false without reading the loaded
        // flag.
        return rewardedVideoAd != null && loaded;
    }

    @Override
    public void start() {
        if (!isAvailable() || running) {
            //Cancelled because it is not available or already running
            return;
        }

        // If the SDK already holds a loaded ad, success is reported at once, and super.start(),
        // the new request and register() are all skipped.
        if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
            Logger.v(getName(), getName() + StringDecoder.decode(new byte[]{}, ""));
            onLoadSuccess();
            return;
        }

        super.start();
        // The instance is created on first use only, so the listener is attached once; later
        // starts reuse it and only issue a new request.
        if (rewardedVideoAd == null) {
            rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
            rewardedVideoAd.setRewardedVideoAdListener(rewardedListener);
        }
        // The request uses the sourceUrl field, not a fresh getSourceUrl() call, with a default
        // AdRequest. register() follows the request.
        rewardedVideoAd.loadAd(sourceUrl, new AdRequest.Builder().build());
        register();
    }
}
