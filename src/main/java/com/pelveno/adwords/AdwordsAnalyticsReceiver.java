/*
 * Handles a broadcast whose extra holds a referrer string. It picks up to five named query
 * parameters from the referrer and sends them as one analytics event, then logs every extra of the
 * intent. It then stores the referrer, cut to 1024 characters, and passes it to
 * HomeController.hostCallback when one is set. Failures while tracking or logging are swallowed,
 * so the store and the callback still run.
 */
package com.pelveno.adwords;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.ads2.HomeController;
import app.strings.StringDecoder;
import util.AnalyticsHelper;
import util.DeviceUtils;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdwordsAnalyticsReceiver extends BroadcastReceiver {
    /**
     * Name of the extra that carries the referrer, set once when the class loads.
     */
    public static String extraKey;

    static {
        extraKey = StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents without this extra, or with an empty value, are ignored and nothing is stored.
        if (intent.hasExtra(extraKey)) {
            String referrer = intent.getStringExtra(extraKey);
            if (!TextUtils.isEmpty(referrer)) {
                try {
                    trackReferrer(context, referrer);
                    if (intent.getExtras() != null) {
                        for (String key : intent.getExtras().keySet()) {
                            String value;
                            // Any exception in this loop ends it and lands in the empty catch
                            // below, for example a non-string extra cast to String on older
                            // releases.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                value = intent.getExtras().get(key).toString();
                            } else {
                                value = (String) intent.getExtras().get(key);
                            }
                            if (!TextUtils.isEmpty(value)) {
                                Log.v(StringDecoder.decode(new byte[]{}, "") + key, value);
                            }
                        }
                    }
                } catch (Exception e) {
                }
                // Example: a 1500-character referrer is stored as its first 1024 characters, while
                // the analytics event above was built from the full string.
                if (referrer.length() > 1024) {
                    referrer = referrer.substring(0, 1024);
                }
                DeviceUtils.saveString(context, StringDecoder.decode(new byte[]{}, ""), referrer);
                if (HomeController.hostCallback != null) {
                    HomeController.hostCallback.onReceiveAdwords(referrer);
                }
            }
        }
    }

    private void trackReferrer(Context context, String referrer) {
        // The referrer is put after a fixed prefix so that Uri can parse it and getQueryParameter
        // can read its parameters.
        Uri referrerUri = Uri.parse(StringDecoder.decode(new byte[]{}, "") + referrer);
        List<String> keys = Arrays.asList(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        // LinkedHashMap keeps the entries in key-list order for both the log lines and the event.
        Map<String, String> params = new LinkedHashMap<>();
        for (String key : keys) {
            putQueryParameter(referrerUri, key, params);
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            Log.v(StringDecoder.decode(new byte[]{}, ""), entry.getKey() + StringDecoder.decode(new byte[]{}, "") + entry.getValue());
        }
        AnalyticsHelper.logEventWithMap(context, StringDecoder.decode(new byte[]{}, ""), params);
    }

    private void putQueryParameter(Uri uri, String key, Map<String, String> params) {
        // Absent or empty parameters are left out, so the event may carry fewer than five entries.
        String value = uri.getQueryParameter(key);
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }
}
