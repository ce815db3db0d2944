// Stand-in for the Cocos2d-x JavaScript bridge: there is no script engine, so each script
// Java hands to the game is logged (tag "Cocos2dxJavascriptJavaBridge").
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
