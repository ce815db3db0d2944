/*
 * Wraps a Facebook Audience Network RewardedVideoAd as a VideoTask. The constructor builds one
 * listener that maps SDK events to base-class calls: loaded to onLoadSuccess, error to
 * onLoadError, impression to onPlayed, completion to onReward, close to reload and click to
 * onClose. start() creates the ad once from sourceUrl and loads it, and loadData() shows it once
 * isAdLoaded() is true. Unlike the other adapters, these callbacks call the base class directly
 * without posting to sharedHandler.
 */
package app.ads.mediation;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import com.belnotix.rewards.gift.wallet.AppState;

import app.strings.StringDecoder;

import config.ConfigApplier;

import util.Logger;

import video.VideoTask;

public class FacebookRewardedAdapter extends VideoTask {

    private String TAG = StringDecoder.decode(new byte[]{}, "");
    private RewardedVideoAd rewardedVideoAd;
    private RewardedVideoAdListener adListener;
    /**
     * Read once at class initialization, so changing AppState.debugMode later does not affect this
     * flag.
     */
    private static final boolean testMode = AppState.debugMode;

    public FacebookRewardedAdapter(Activity activity, String key) {
        super(activity, key);

        // In test mode sourceUrl and originalSource are both replaced before any ad object exists,
        // so start() creates the ad with that value.
        if (testMode) {
            sourceUrl = StringDecoder.decode(new byte[]{}, "");
            originalSource = sourceUrl;
        }

        setExtraData(StringDecoder.decode(new byte[]{}, ""));
        adListener = new RewardedVideoAdListener() {

            @Override
            public void onRewardedVideoCompleted() {
                Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));

                // called when the user has finished watching the ads
                onReward();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));

                // called when the ad is displayed to the user
                onPlayed();
            }

            @Override
            public void onRewardedVideoClosed() {
                Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));

                // called when the user has closed the rewarded ad view
                reload();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Logger.v(TAG, StringDecoder.decode(new byte[]{}, "") + adError.getErrorCode() + adError.getErrorMessage());
                // The SDK's error code and message are passed through unchanged.
                onLoadError(adError.getErrorCode(), adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));

                // called when the ad is loaded and assets are ready for playback
                onLoadSuccess();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));

                // called when the user clicked on the ad
                onClose();
            }
        };
    }

    @Override
    public String getSourceUrl() {
        // Looks the key up in ConfigApplier.streamMaps.facebookIds, so a key with no entry returns
        // null.
        return ConfigApplier.streamMaps.facebookIds.get(key);
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    public void loadData() {
        // Shows only an ad that exists and has finished loading; otherwise the call only logs.
        if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
            rewardedVideoAd.show();
        } else {
            Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    @Override
    public boolean canLoad() {
        // Uses the base-class loaded flag, not the SDK's isAdLoaded(), together with the presence
        // of the ad object.
        return rewardedVideoAd != null && loaded;
    }

    @Override
    public void start() {
        if (!isAvailable() || running) return;

        // Checked after the availability guard: an ad that is already loaded reports success at
        // once, without another loadAd().
        if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
            Logger.v(getName(), getName() + StringDecoder.decode(new byte[]{}, ""));
            onLoadSuccess();
            return;
        }

        super.start();

        // The ad and its listener are created once; later starts call loadAd() on the same
        // instance.
        if (rewardedVideoAd == null) {
            rewardedVideoAd = new RewardedVideoAd(activity, sourceUrl);
            rewardedVideoAd.setAdListener(adListener);
        }

        rewardedVideoAd.loadAd();
        register();

        Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

}
