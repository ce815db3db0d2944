/*
 * Holds the process-wide debug flag that BannerLoader passes on as test mode.
 */
package com.ads;

/**
 * 广告库的全局开关
 */
public class AdConfig {
    private static boolean debug;

    public static void setDebug(boolean debug) {
        AdConfig.debug = debug;
    }

    public static boolean isDebug() {
        return debug;
    }
}
