package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

// Stand-in for Tapjoy's main class: connect answers through the main looper, success (then isConnected) when the
// SDK key is not null, else failure; its placements open TJContentActivity for the user id set here.
public class Tapjoy {
    static Context context;
    static String userId;
    private static boolean connected;

    public static void setUserID(String userId) {
        Tapjoy.userId = userId;
    }

    public static void connect(Context context, String sdkKey, Hashtable<String, Object> flags, TJConnectListener listener) {
        Tapjoy.context = context;
        new Handler(Looper.getMainLooper()).post(() -> {
            connected = sdkKey != null;
            if (connected) listener.onConnectSuccess();
            else listener.onConnectFailure();
        });
    }

    public static boolean isConnected() {
        return connected;
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }

    // Nothing is earned on the stand-in wall, so this listener is never called.
    public static void setEarnedCurrencyListener(TJEarnedCurrencyListener listener) {
    }

    public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onGetCurrencyBalanceResponseFailure("The stand-in wall keeps no currency"));
    }
}
