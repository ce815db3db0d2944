/*
 * Wraps Facebook Audience Network's InterstitialAd as a mediation Event, following the same
 * pattern as the AdMob adapter. loadAd creates the ad once for the current adUnitId and installs a
 * listener that maps SDK events to the inherited hooks. It then starts a load if no ad is loaded.
 * show displays a loaded ad, or else starts a load and returns false. Dismissal immediately loads
 * the next ad on the same instance.
 */
package ads.interstitial;

import android.content.Context;
import android.text.TextUtils;

import com.belnotix.rewards.gift.wallet.AppState;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.strings.StringDecoder;
import config.ConfigApplier;
import util.Logger;
import mediation.Event;

import java.util.Map;

public class FacebookInterstitial extends Event {

    /**
     * Read once from AppState.debugMode at class initialization; when true, the constructor
     * replaces the factory's id.
     */
    private static final boolean useTestAdUnit = AppState.debugMode;

    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    private InterstitialAd interstitialAd = null;

    public FacebookInterstitial(Context context, String adUnitId) {
        super(context, adUnitId);

        if (useTestAdUnit) {
            this.adUnitId = StringDecoder.decode(new byte[]{}, "");
        }
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    public void recycle() {
        super.recycle();
    }

    @Override
    protected boolean show() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();

            return true;
        } else {
            // The code checks only isAdLoaded, so a show call made while a load is pending issues
            // another loadAd request.
            if (interstitialAd != null && !interstitialAd.isAdLoaded()) {
                interstitialAd.loadAd();
                onLoadStarted();

                Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            }
        }

        return false;
    }

    @Override
    protected Map<String, String> getPages() {
        return ConfigApplier.feedMaps.facebookIds;
    }

    @Override
    protected boolean isReady() {
        // Outside the loaded check, readiness is the inherited defaultReady flag.
        if (usesAdLoadedCheck()) {
            return (interstitialAd != null && interstitialAd.isAdLoaded());
        } else {
            return defaultReady;
        }
    }

    @Override
    protected void clearData() {
    }

    @Override
    public void loadAd() {
        if (disabled) return;

        if (isReady()) {

            onLoadSuccess();
            return;
        }

        super.loadAd();

        // An empty id leaves interstitialAd null, so show can never display anything.
        if (TextUtils.isEmpty(adUnitId)) {
            return;
        }

        if (interstitialAd == null) {
            // The ad is created once with the id current at that moment, and later changes to
            // adUnitId do not rebuild it.
            interstitialAd = new InterstitialAd(mContext, adUnitId);
        }

        // The listener is replaced on each loadAd call, and every callback reports to this
        // adapter's inherited hooks.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));

                onShown();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));

                onDismissed();

                // Reloads right after dismissal so the next show finds an ad ready.
                interstitialAd.loadAd();
                onLoadStarted();

                Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Every SDK error maps to onLoadFailure, including errors raised after the ad
                // loaded.
                Logger.v(TAG, StringDecoder.decode(new byte[]{}, "") + adError.getErrorMessage());

                onLoadFailure();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));

                onLoadSuccess();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));

                onClicked();
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // With only a loaded check, calling loadAd during a pending load requests again.
        if (!interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd();
            onLoadStarted();

            Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
    }
}
