/*
 * Adapts a static AdManager facade to a mediation Event. Loaded state lives in AdManager rather
 * than in the instance, so readiness, loading and showing are all static calls. loadAd installs a
 * fresh InterstitialListener on AdManager that forwards callbacks to this instance's inherited
 * hooks, then requests a load, and closing an ad triggers the next load. show passes adUnitId to
 * AdManager.show when an ad is loaded, or else starts a load and returns false.
 */
package ads.interstitial;

import android.content.Context;
import android.text.TextUtils;

import admanager.AdManager;
import aderror.AdError2;
import adlistener.InterstitialListener;

import app.setup.SdkInitializer;
import app.strings.StringDecoder;
import util.Logger;
import mediation.Event;

import java.util.Map;

public class StaticServiceInterstitial extends Event {

    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    private InterstitialListener listener = new InterstitialListener() {
        @Override
        public void onAdLoaded() {
            Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));

            onLoadSuccess();
        }

        @Override
        public void onAdFailedToLoad(AdError2 adError) {
            Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));

            onLoadFailure();
        }

        @Override
        public void onAdOpened() {
            Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));

            onShown();
        }

        @Override
        public void onAdClosed() {
            Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));

            onDismissed();
            AdManager.load();
            onLoadStarted();
        }

        @Override
        public void onAdError(AdError2 adError) {
            Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));

            onLoadFailure();
        }

        @Override
        public void onInterstitialAdClicked() {
            Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));

            onClicked();
        }

        @Override
        public void onLoggingImpression() {

        }
    };

    public StaticServiceInterstitial(Context context, String adUnitId) {
        super(context, adUnitId);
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
        // isLoaded is a static check, so an ad loaded through any instance counts here.
        if (AdManager.isLoaded()) {
            AdManager.show(adUnitId);

            return true;
        } else {
            // This load starts even if loadAd has never run on this instance.
            AdManager.load();
            onLoadStarted();
        }

        return false;
    }

    @Override
    protected Map<String, String> getPages() {
        // Ids come from a map held by SdkInitializer rather than from ConfigApplier.
        return SdkInitializer.ironSourceIds;
    }

    @Override
    protected boolean isReady() {
        // Readiness is delegated entirely to AdManager, with no defaultReady fallback as in the
        // AdMob and Facebook adapters.
        return AdManager.isLoaded();
    }

    @Override
    protected void clearData() {

    }

    @Override
    public void loadAd() {
        // Already loaded, so success is reported without setting a listener or starting a new
        // load.
        if (isReady()) {

            onLoadSuccess();
            return;
        }

        super.loadAd();

        // An empty id returns before any listener is set or load is requested.
        if (TextUtils.isEmpty(adUnitId)) {
            return;
        }
        // A new listener is installed on each call, binding AdManager's callbacks to this
        // instance.
        AdManager.setListener(new InterstitialListener() {
            @Override
            public void onAdLoaded() {
                Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));

                onLoadSuccess();
            }

            @Override
            public void onAdFailedToLoad(AdError2 adError) {
                Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));

                onLoadFailure();
            }

            @Override
            public void onAdOpened() {
                Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));

                onShown();
            }

            @Override
            public void onAdClosed() {
                Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));

                onDismissed();
                // Requests the next ad straight after a close, so AdManager is restocked for the
                // following show.
                AdManager.load();
                onLoadStarted();
            }

            @Override
            public void onAdError(AdError2 adError) {
                // General errors are treated the same as load failures.
                Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));

                onLoadFailure();
            }

            @Override
            public void onInterstitialAdClicked() {
                Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));

                onClicked();
            }

            @Override
            public void onLoggingImpression() {

            }
        });

        // The load is requested only after the listener is in place, so its callbacks reach this
        // instance.
        AdManager.load();
        onLoadStarted();
    }
}
