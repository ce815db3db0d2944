/*
 * Static shared state: one Gson instance, the activity set by init that WalletBridge works on, and
 * the launcher class.
 */
package com.wallet;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class AppGlobals {
    public static Gson gson = new GsonBuilder().create();
    public static Activity activity;
    public static Class<?> launcherClass;

    public static void init(Activity a) {
        activity = a;
    }

    public static void setLauncherClass(Class<?> cls) {
        launcherClass = cls;
    }
}
