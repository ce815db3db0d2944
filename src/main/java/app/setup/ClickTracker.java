/*
 * Sets up banner ad tracking. When the class loads, a static block adds one entry to each of the
 * three id maps in ConfigApplier.bannerMaps. init(context) registers an AdProviderFactory,
 * initializes AdEventListener with the primary and fallback orders, then adds an AdClickListener.
 * The requested, failed and closed callbacks only log. The loaded, shown and clicked callbacks log
 * the ad's key and source url and forward its extra data, source url and key to EventReporter.
 * Shown and clicked also log an analytics event named after the ad, unless ad.isReported() is
 * true.
 */
package app.setup;

import android.content.Context;
import android.view.View;

import com.belnotix.rewards.gift.wallet.App;

import util.AnalyticsHelper;

import banner.AdClickListener;
import banner.AdEventListener;
import adcore.BaseAdAdapter;

import app.ads.AdProviderFactory;
import app.strings.StringDecoder;
import config.ConfigApplier;
import config.EventReporter;
import util.Logger;

/**
 * Registers the ad provider factory and a listener that logs ad events and reports them.
 */
public class ClickTracker {
    public static final String TAG_PRIMARY = StringDecoder.decode(new byte[]{}, "");
    public static final String TAG_SECONDARY = StringDecoder.decode(new byte[]{}, "");
    /**
     * Both order arrays hold the same values but are separate objects, so changing one before init
     * leaves the other as it is.
     */
    public static int[] AD_PRIMARY_ORDER = {2, 18};
    public static int[] AD_FALLBACK_ORDER = {2, 18};

    static {
        // Runs once, when the class initializes, which comes before any call to init. Each put
        // overwrites an existing value under the same key in the shared bannerMaps.
        ConfigApplier.bannerMaps.adMobIds.put(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""));
        ConfigApplier.bannerMaps.adMobAltIds.put(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""));
        ConfigApplier.bannerMaps.facebookIds.put(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""));
    }

    /**
     * Initialize click tracking with all configured ad units.
     */
    public static void init(Context context) {
        // Register the ad provider factory
        AdEventListener.registerProviderFactory(new AdProviderFactory());

        // Initialize ad systems
        AdEventListener.initialize(context, AD_PRIMARY_ORDER, AD_FALLBACK_ORDER);

        // Listener for ad events
        AdEventListener.addListener(new AdClickListener() {
            // A load sends a report but no analytics event, unlike shown and clicked.
            @Override
            public void onLoaded(View bannerView, BaseAdAdapter ad) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + ad.getKey() + StringDecoder.decode(new byte[]{}, "") + ad.getSourceUrl());

                EventReporter.reportEvent(
                        ad.getExtraData(),
                        StringDecoder.decode(new byte[]{}, ""),
                        ad.getSourceUrl(),
                        ad.getKey(),
                        StringDecoder.decode(new byte[]{}, "")
                );
            }

            @Override
            public void onRequested(View bannerView, BaseAdAdapter ad) {
                // Logs fixed text only. No field of the ad is included.
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onFailed(View bannerView, BaseAdAdapter ad, Object adSize, String bannerId) {
                // Logs fixed text. adSize and bannerId are not included, and nothing is reported.
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onShown(View bannerView, BaseAdAdapter ad) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + ad.getKey() + StringDecoder.decode(new byte[]{}, "") + ad.getSourceUrl());

                // Analytics is skipped for an ad already marked as reported. The EventReporter
                // call below still runs either way.
                if (!ad.isReported()) {
                    AnalyticsHelper.logEventWithValue(App.instance, Constants.bannerShownEvent, ad.getName());
                }

                EventReporter.reportEvent(
                        ad.getExtraData(),
                        StringDecoder.decode(new byte[]{}, ""),
                        ad.getSourceUrl(),
                        ad.getKey(),
                        StringDecoder.decode(new byte[]{}, "")
                );
            }

            @Override
            public void onClosed(View bannerView, BaseAdAdapter ad) {
                // A close is only logged, with no report or analytics.
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onClicked(View bannerView, BaseAdAdapter ad) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + ad.getKey() + StringDecoder.decode(new byte[]{}, "") + ad.getSourceUrl());

                // The same guard as in onShown, here for the clicked event.
                if (!ad.isReported()) {
                    AnalyticsHelper.logEventWithValue(App.instance, Constants.bannerClickedEvent, ad.getName());
                }

                // Reports every click, whether or not the analytics event above was skipped.
                EventReporter.reportEvent(
                        ad.getExtraData(),
                        StringDecoder.decode(new byte[]{}, ""),
                        ad.getSourceUrl(),
                        ad.getKey(),
                        StringDecoder.decode(new byte[]{}, "")
                );
            }
        });
    }
}
