/*
 * Adapts the AppLovin SDK to a mediation Event through the SDK's shared ad service rather than a
 * per-unit ad object. loadAd asks for the next interstitial-size ad and keeps it in loadedAd, and
 * isReady only checks whether that field is set. show builds a fresh dialog, wires its display and
 * click listeners to the inherited hooks, renders the stored ad and clears the field. When the ad
 * is hidden, loadAd runs again to fetch the next one.
 */
package ads.interstitial;

import android.content.Context;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

import app.strings.StringDecoder;
import util.Logger;
import mediation.Event;

import java.util.Map;

public class AppLovinInterstitial extends Event {

    private String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * Static, so the SDK is initialized only by the first instance constructed; the flag is set
     * even when initializeSdk throws, so a failed attempt is not retried.
     */
    private static boolean sdkInitialized;

    private AppLovinAd loadedAd = null;

    public AppLovinInterstitial(Context context, String adUnitId) {
        super(context, adUnitId);
        // The id from the factory is discarded and replaced by the same decoded value for every
        // instance.
        this.adUnitId = StringDecoder.decode(new byte[]{}, "");

        if (!sdkInitialized) {
            try {
                AppLovinSdk.initializeSdk(context);
            } catch (Exception ex) {

            }

            sdkInitialized = true;
        }
    }

    @Override
    protected boolean show() {
        if (isReady()) {
            // A new dialog is created on each show, so listeners from earlier shows are not
            // carried over.
            final AppLovinInterstitialAdDialog interstitialAdDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(mContext), mContext);

            interstitialAdDialog.setAdDisplayListener(new com.applovin.sdk.AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd appLovinAd) {
                    Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));

                    onShown();
                }

                @Override
                public void adHidden(AppLovinAd appLovinAd) {
                    Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));

                    onDismissed();

                    loadAd();
                }
            });

            interstitialAdDialog.setAdClickListener(new com.applovin.sdk.AppLovinAdClickListener() {
                @Override
                public void adClicked(AppLovinAd appLovinAd) {
                    Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));

                    onClicked();
                }
            });

            interstitialAdDialog.showAndRender(loadedAd);

            // Clearing loadedAd makes isReady false, so the same ad is not rendered twice; the
            // replacement is fetched when adHidden calls loadAd.
            loadedAd = null;

            return true;
        } else {
            // Not ready: this triggers a load, and the caller gets false.
            loadAd();
        }

        return false;
    }

    @Override
    protected void clearData() {

    }

    @Override
    protected boolean isReady() {
        return loadedAd != null;
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    public void loadAd() {
        if (disabled) {
            Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        if (isReady()) {
            Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));

            onLoadSuccess();
            return;
        }

        super.loadAd();

        loadedAd = null;

        // The request goes to the SDK's ad service for the next interstitial-size ad, with no unit
        // id involved; the result arrives later through this listener.
        AppLovinSdk.getInstance(mContext).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new com.applovin.sdk.AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));

                // Storing the ad is what makes isReady true for the next show call.
                loadedAd = appLovinAd;

                onLoadSuccess();
            }

            @Override
            public void failedToReceiveAd(int i) {
                Logger.v(TAG, StringDecoder.decode(new byte[]{}, "") + i);

                onLoadFailure();
            }
        });

        // onLoadStarted is reported as soon as the request is queued, not from an SDK callback.
        onLoadStarted();
    }

    @Override
    protected Map<String, String> getPages() {
        // Returns null because this adapter has no page-to-id map.
        return null;
    }
}
