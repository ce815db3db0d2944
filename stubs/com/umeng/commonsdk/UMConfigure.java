// Stand-in for Umeng's UMConfigure: keeps the app key and channel it was given and makes the
// install's id (a random UUID kept in SharedPreferences) at init.
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String channel;
    private static boolean encryptEnabled;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        SharedPreferences prefs = prefs(context);
        if (prefs.getString("umid", null) == null) {
            prefs.edit().putString("umid", UUID.randomUUID().toString()).apply();
        }
    }

    public static void setEncryptEnabled(boolean enabled) {
        encryptEnabled = enabled;
    }

    /** The install's id; null before init. */
    public static String getUMIDString(Context context) {
        return prefs(context).getString("umid", null);
    }

    public static String getChannel() {
        return channel;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("umeng", Context.MODE_PRIVATE);
    }
}
