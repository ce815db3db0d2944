package com.belnotix.rewards.gift.wallet;

public class AppState {
    public static String sessionToken = "";
    public static String sessionId = "";
    public static boolean soundEnabled = true;
    public static boolean musicEnabled = true;
    public static boolean vibrateEnabled = true;
    public static boolean cocosReady = false;
    public static boolean debugMode = false;

}
