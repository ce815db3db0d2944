/*
 * Wraps a Google Mobile Ads InterstitialAd as a mediation Event. loadAd creates the ad lazily and
 * attaches a listener that maps SDK callbacks to the inherited onLoadSuccess, onLoadFailure,
 * onShown, onClicked and onDismissed hooks. It then requests a load unless one is pending or
 * already done. show displays a loaded ad, or else starts a load and returns false. Each close
 * immediately requests the next ad, so one InterstitialAd instance is reused for the adapter's
 * lifetime.
 */
package ads.interstitial;

import android.content.Context;
import android.text.TextUtils;

import com.belnotix.rewards.gift.wallet.AppState;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.strings.StringDecoder;
import config.ConfigApplier;
import util.Logger;
import mediation.Event;

import java.util.Map;

public class AdMobInterstitial extends Event {

    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * Static, so it is read once from AppState.debugMode when the class initializes, and later
     * changes to that flag have no effect here.
     */
    private static boolean useTestAdUnit = AppState.debugMode;

    private InterstitialAd interstitialAd = null;

    public AdMobInterstitial(Context context, String adUnitId) {
        super(context, adUnitId);

        // When the flag is set, the id passed in by the factory is overwritten, and
        // AdMobAlternateInterstitial inherits this behavior through super.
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
        if (interstitialAd != null && interstitialAd.isLoaded()) {

            interstitialAd.show();

            return true;
        } else {
            // Starts a load only when the ad exists and is neither loading nor loaded, so repeated
            // show calls during a pending load don't stack requests; before the first loadAd,
            // interstitialAd is null and this does nothing.
            if (interstitialAd != null && !interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
                AdRequest.Builder request = new AdRequest.Builder();

                interstitialAd.loadAd(request.build());
                onLoadStarted();
            }
        }

        return false;
    }

    @Override
    protected Map<String, String> getPages() {
        return ConfigApplier.feedMaps.adMobIds;
    }

    @Override
    protected boolean isReady() {
        // usesAdLoadedCheck comes from Event; when it is false, readiness is the inherited
        // defaultReady flag rather than the SDK's loaded state.
        if (usesAdLoadedCheck()) {
            return (interstitialAd != null && interstitialAd.isLoaded());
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

        // Already ready, so success is reported at once without touching the SDK.
        if (isReady()) {
            onLoadSuccess();
            return;
        }

        super.loadAd();

        // An empty id leaves interstitialAd null, so later show calls just return false.
        if (TextUtils.isEmpty(adUnitId)) {
            return;
        }
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(mContext);
            interstitialAd.setAdUnitId(adUnitId);
        }

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));

                super.onAdLoaded();

                onLoadSuccess();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));

                super.onAdFailedToLoad(errorCode);

                onLoadFailure();
            }

            @Override
            public void onAdOpened() {
                Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));

                super.onAdOpened();

                onShown();
            }

            // Clicks are reported from here, forwarding to the SDK base onAdClicked, while the
            // onAdClicked override below is empty, so onClicked fires only when the user leaves
            // the app.
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));

                super.onAdClicked();
                onClicked();
            }


            @Override
            public void onAdClosed() {
                Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));

                onDismissed();

                // Preloads the next ad as soon as this one closes, so the following show can
                // succeed without another loadAd call.
                AdRequest.Builder request = new AdRequest.Builder();

                interstitialAd.loadAd(request.build());
                onLoadStarted();
            }

            @Override
            public void onAdClicked() {
            }
        });
        // Skips the request if one is already in flight or an ad is waiting, so a repeat loadAd
        // only refreshes the listener.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest.Builder request = new AdRequest.Builder();

            interstitialAd.loadAd(request.build());
            onLoadStarted();
        }
    }
}
