// Stand-in for the app's obfuscated copy of Gson (f_2): hands on to the real com.google.gson.Gson.
// e(tag, debug) is a debug switch: while on, each conversion is logged under the tag.
package com.google.gson;

import android.util.Log;

public class f_2 {

    private static String debugTag = "";
    private static boolean debug;

    private final Gson gson;

    f_2(Gson gson) {
        this.gson = gson;
    }

    public static void e(String tag, boolean enabled) {
        debugTag = tag;
        debug = enabled;
    }

    public String toJson(Object src) {
        String json = gson.toJson(src);
        if (debug) {
            Log.d(debugTag, "toJson " + json);
        }
        return json;
    }

    /** fromJson */
    public <T> T d(String json, Class<T> type) {
        if (debug) {
            Log.d(debugTag, "fromJson " + type.getName() + " " + json);
        }
        return gson.fromJson(json, type);
    }
}
