/*
 * Wraps an AppLovin incentivized interstitial as a VideoTask. start() builds the interstitial
 * once, tags it with AppState.userId and preloads it with a listener made in the constructor,
 * whose results are posted through sharedHandler to onLoadSuccess or onLoadError. loadData() then
 * shows a ready ad, with display mapped to onPlayed, hide to reload and click to onClose. The
 * interstitial is kept on the instance, so a later start() only preloads it again.
 */
package app.ads.mediation;

import android.app.Activity;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import com.belnotix.rewards.gift.wallet.AppState;

import app.strings.StringDecoder;

import util.Logger;

import video.VideoTask;

import java.util.Map;

public class AppLovinRewardedAdapter extends VideoTask {

    private String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * Stays null until the first start() that gets past the guards, so until then canLoad() is
     * false and loadData() does nothing.
     */
    private AppLovinIncentivizedInterstitial incentivizedAd = null;
    private static boolean initialized = false;

    /**
     * Built once per adapter, so the first preload and every later one report into the same
     * callbacks.
     */
    private AppLovinAdLoadListener loadListener = null;

    public AppLovinRewardedAdapter(Activity activity, String key) {
        super(activity, key);

        if (!initialized) {
            initialized = true;
        }

        setExtraDataAlias(StringDecoder.decode(new byte[]{}, ""));

        loadListener = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                // SDK results are posted to sharedHandler, so onLoadSuccess and onLoadError run on
                // that handler's thread and not inside the SDK callback.
                AppLovinRewardedAdapter.sharedHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                        AppLovinRewardedAdapter.this.onLoadSuccess();
                    }
                });
            }

            @Override
            public void failedToReceiveAd(final int i) {
                AppLovinRewardedAdapter.sharedHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                        // The AppLovin error code is passed on unchanged, with an empty message.
                        onLoadError(i, "");
                    }
                });
            }
        };
    }

    @Override
    public String getSourceUrl() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    public void loadData() {
        // Shows only when an interstitial exists and reports itself ready; otherwise the call
        // returns silently and no error reaches the base class.
        if (incentivizedAd != null && incentivizedAd.isAdReadyToDisplay()) {
            // The reward and playback listeners have empty bodies, so reward outcomes and playback
            // progress never reach the base class from this adapter.
            incentivizedAd.show(activity, new AppLovinAdRewardListener() {
                @Override
                public void userRewardVerified(AppLovinAd ad, Map<String, String> response) {
                }

                @Override
                public void userOverQuota(AppLovinAd ad, Map<String, String> response) {
                }

                @Override
                public void userRewardRejected(AppLovinAd ad, Map<String, String> response) {
                }

                @Override
                public void validationRequestFailed(AppLovinAd ad, int responseCode) {
                }

                @Override
                public void userDeclinedToViewAd(AppLovinAd ad) {
                }
            }, new AppLovinAdVideoPlaybackListener() {
                @Override
                public void videoPlaybackBegan(AppLovinAd appLovinAd) {

                }

                @Override
                public void videoPlaybackEnded(AppLovinAd appLovinAd, double v, boolean b) {

                }
            }, new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd appLovinAd) {
                    sharedHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                            AppLovinRewardedAdapter.this.onPlayed();
                        }
                    });
                }

                @Override
                public void adHidden(AppLovinAd appLovinAd) {
                    sharedHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                            // Hiding the ad hands control back through reload(), after the display
                            // callback has already reported onPlayed.
                            AppLovinRewardedAdapter.this.reload();
                        }
                    });
                }
            }, new AppLovinAdClickListener() {
                @Override
                public void adClicked(AppLovinAd appLovinAd) {
                    sharedHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                            // A click on the ad is reported to the base class as onClose().
                            onClose();
                        }
                    });
                }
            });
        }
    }

    @Override
    public boolean canLoad() {
        // Needs both an interstitial instance and the base-class loaded flag; the flag alone is
        // not enough before the first start().
        return incentivizedAd != null && loaded;
    }

    @Override
    public void start() {
        // Returns early when the base class reports the adapter unavailable or a load is already
        // running, so repeated calls do not preload twice.
        if (!isAvailable() || running) {
            return;
        }

        // An ad already loaded is reported as a success again at once, without a new request to
        // the SDK.
        if (canLoad()) {
            onLoadSuccess();
            return;
        }

        // super.start() runs before the SDK request in both branches below, and register() follows
        // the preload in each.
        super.start();

        // Reuse path: an existing interstitial is preloaded again instead of being recreated.
        if (incentivizedAd != null) {
            incentivizedAd.preload(loadListener);
            register();
            return;
        }

        // First start: the interstitial is built on the application context rather than the
        // activity.
        incentivizedAd = AppLovinIncentivizedInterstitial.create(activity.getApplicationContext());
        incentivizedAd.setUserIdentifier(AppState.userId);
        incentivizedAd.preload(loadListener);
        register();
    }

}
