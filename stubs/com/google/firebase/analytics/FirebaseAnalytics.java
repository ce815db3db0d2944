// Stand-in for Firebase Analytics: logs each event with its parameters (tag "FirebaseAnalytics").
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.FirebaseApp;

public class FirebaseAnalytics {

    public static final String TAG = "FirebaseAnalytics";

    public FirebaseAnalytics(Context context) {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        // The context is ignored here, unlike the real call. This throws IllegalStateException
        // unless FirebaseApp.initializeApp ran first.
        return FirebaseApp.getInstance().get(FirebaseAnalytics.class);
    }

    /**
     * Nothing is sent to Analytics, only written to logcat.
     */
    public void logEvent(String name, Bundle params) {
        StringBuilder line = new StringBuilder(name).append(" {");
        if (params != null) {
            for (String key : params.keySet()) {
                line.append(key).append('=').append(params.get(key)).append(';');
            }
        }
        Log.i(TAG, line.append('}').toString());
    }
}
