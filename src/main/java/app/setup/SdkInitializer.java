/*
 * Configures the ad SDK with a fixed network order, installs an interstitial adapter factory, and
 * registers a listener for ad lifecycle callbacks. The listener logs each callback. Loaded, shown
 * and clicked callbacks go to EventReporter, and shown and clicked also go to analytics. The
 * static block fills the key list and the id maps, including maps in ConfigApplier.feedMaps, on
 * first use of the class, so they are ready before init runs. A failed ad removes its name from
 * ironSourceIds, which changes shared state for the rest of the process.
 */
package app.setup;

import android.content.Context;

import com.belnotix.rewards.gift.wallet.App;

import app.strings.StringDecoder;
import ads.interstitial.InterstitialAdapterFactory;
import config.ConfigApplier;
import config.EventReporter;
import util.Logger;
import mediation.Event;
import sdk.Listener;
import sdk.Sdk;
import util.AnalyticsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SdkInitializer {
    public static final String firstTag = StringDecoder.decode(new byte[]{}, "");

    public static final String secondTag = StringDecoder.decode(new byte[]{}, "");

    public static final String thirdTag = StringDecoder.decode(new byte[]{}, "");
    /**
     * Passed as-is to Sdk.init. It is package-private and mutable, so other app.setup classes can
     * change it, but only before init is called.
     */
    static int[] networkOrder = new int[]{2, 18, 15};
    /**
     * Filled with three entries by the static block; nothing in this class reads it back.
     */
    public static List<String> interstitialKeys = new ArrayList<>();
    public static String interstitialAppKey = StringDecoder.decode(new byte[]{}, "");
    public static String secondValue = StringDecoder.decode(new byte[]{}, "");
    /**
     * Keys are matched against event names: onFailed removes the entry whose key equals the failed
     * event's name.
     */
    public static Map<String, String> ironSourceIds = new HashMap<>();

    static {
        interstitialKeys.add(StringDecoder.decode(new byte[]{}, ""));
        interstitialKeys.add(StringDecoder.decode(new byte[]{}, ""));
        interstitialKeys.add(StringDecoder.decode(new byte[]{}, ""));
        // Writes into maps owned by ConfigApplier rather than local ones. HashMap-style put
        // replaces any existing value for the same key, so values already there for these keys are
        // overwritten.
        ConfigApplier.feedMaps.adMobIds.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        ConfigApplier.feedMaps.adMobIds.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        ConfigApplier.feedMaps.adMobIds.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        ConfigApplier.feedMaps.adMobAltIds.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        ConfigApplier.feedMaps.adMobAltIds.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        ConfigApplier.feedMaps.adMobAltIds.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        ConfigApplier.feedMaps.facebookIds.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        ConfigApplier.feedMaps.facebookIds.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        ConfigApplier.feedMaps.facebookIds.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        ironSourceIds.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        ironSourceIds.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        ironSourceIds.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }

    /**
     * The context goes only to Sdk.init. The listener's analytics calls use App.instance instead,
     * so that must be set before any shown or clicked callback arrives.
     */
    public static void init(Context context) {
        Sdk.init(context, networkOrder);
        Sdk.setAdapterFactory(new InterstitialAdapterFactory());
        Sdk.setListener(new Listener() {
            @Override
            public void onLoaded(Event event) {
                // The message is built by concatenating the event's name and ad unit id between
                // fixed strings, so a null name or id prints as "null".
                Logger.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + event.getName() + StringDecoder.decode(new byte[]{}, "") + event.getAdUnitId());
                EventReporter.reportEvent(event.getName(), StringDecoder.decode(new byte[]{}, ""), event.getAdUnitId(), event.getKey(), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onRequested(Event event) {
                // Requests are logged only, with no reporting or analytics.
                Logger.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onShown(Event event) {
                Logger.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                EventReporter.reportEvent(event.getName(), StringDecoder.decode(new byte[]{}, ""), event.getAdUnitId(), event.getKey(), StringDecoder.decode(new byte[]{}, ""));
                // Reports first, then logs two analytics events: one with no value and one
                // carrying the event name.
                AnalyticsHelper.logEvent(App.instance, Constants.adShownEvent);
                AnalyticsHelper.logEventWithValue(App.instance, Constants.adShownNameEvent, event.getName());
            }

            @Override
            public void onClicked(Event event) {
                Logger.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                // Unlike onShown, analytics is logged before EventReporter is called.
                AnalyticsHelper.logEventWithValue(App.instance, Constants.adClickedNameEvent, event.getName());
                EventReporter.reportEvent(event.getName(), StringDecoder.decode(new byte[]{}, ""), event.getAdUnitId(), event.getKey(), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onFailed(Event event) {
                Logger.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                // After a failure, later lookups by this name in ironSourceIds miss. Removing a
                // name that is absent does nothing.
                removeEntry(event.getName());
            }

            // Closing is ignored: nothing is logged or reported, and no entry removed by a failure
            // is restored.
            @Override
            public void onClosed(Event event) {
            }
        });
    }

    /**
     * Only ironSourceIds is touched; the ConfigApplier.feedMaps entries stay in place after a
     * failure.
     */
    private static void removeEntry(String key) {
        ironSourceIds.remove(key);
    }
}
