/*
 * Process-wide flags and identifiers shared through static fields; cocosReady starts false and
 * gates every guarded call into the script layer.
 */
package com.belnotix.rewards.gift.wallet;

public class AppState {
    public static String userId = "";
    public static String sessionId = "";
    public static boolean soundEnabled = true;
    public static boolean networkConnected = true;
    public static boolean resumed = true;
    public static boolean cocosReady = false;
    public static boolean debugMode = false;

}
