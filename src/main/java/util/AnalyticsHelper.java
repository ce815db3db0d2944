/*
 * Forwards each analytics event to two backends: Umeng's MobclickAgent first, then Firebase
 * Analytics through the application instance's firebaseAnalytics field. Umeng always receives the
 * event, while Firebase is skipped whenever that field is null. Each entry point turns its own
 * payload into a Bundle for the Firebase side.
 */
package util;

import android.content.Context;
import android.os.Bundle;

import com.belnotix.rewards.gift.wallet.App;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import app.strings.StringDecoder;

public class AnalyticsHelper {
    /*
        umeng and firebase are unified here
     */
    public static void logEventWithValue(Context context, String event, String value) {
        // The Umeng call runs before the null check, so the event reaches Umeng even when Firebase
        // is not set up.
        MobclickAgent.onEvent(context, event, value);
        Bundle params = new Bundle();
        // The value goes under one decoded key, and the Bundle is built even when Firebase turns
        // out to be null.
        params.putString(StringDecoder.decode(new byte[]{}, ""), value);
        if (App.instance.firebaseAnalytics != null)
        {
            App.instance.firebaseAnalytics.logEvent(event, params);
        }
    }

    public static void logEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);

        if (App.instance.firebaseAnalytics != null)
        {
            App.instance.firebaseAnalytics.logEvent(event, null);
        }
    }

    public static void logEventWithMap(Context context, String event, Map<String, String> map) {
        MobclickAgent.onEvent(context, event, map);
        if (App.instance.firebaseAnalytics != null)
        {
            Bundle bundle = new Bundle();
            // Each map entry becomes one string parameter under the same key, so Firebase sees the
            // same pairs Umeng got.
            for (Map.Entry<String, String> entry: map.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
            App.instance.firebaseAnalytics.logEvent(event,  bundle);
        }
    }

    public static void onEventValue(Context context, String event, Map<String, String > map, int value) {
        MobclickAgent.onEventValue(context, event, map, value);
        if (App.instance.firebaseAnalytics != null)
        {
            Bundle bundle = new Bundle();
            // Only the numeric value reaches Firebase, under a decoded key; the map entries that
            // Umeng receives are not copied into this Bundle.
            bundle.putInt(StringDecoder.decode(new byte[]{}, ""), value);
            App.instance.firebaseAnalytics.logEvent(event, bundle);
        }
    }
}
