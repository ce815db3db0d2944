package com.wallet;

import android.app.Activity;

import com.google.gson.f_2;
import com.google.gson.g_2;

public class AppGlobals {
    public static f_2 gson = new g_2().vC();
    public static Activity activity;
    public static Class<?> launcherClass;

    public static void init(Activity a) {
        activity = a;
    }

    public static void setLauncherClass(Class<?> cls) {
        launcherClass = cls;
    }
}
