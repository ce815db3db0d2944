/*
 * Holds the banner and display-interstitial placement config as shared static state. Per-key
 * entries sit in the two maps. Each configure call replaces the global entry with a new UnitEntry
 * built from type ids and an enabled flag.
 */
package display;

import java.util.HashMap;
import java.util.Map;

import base.UnitEntry;

/**
 * The banner and display-interstitial placement config the game sends.
 */
public class DisplayAds {
    public static Map<String, UnitEntry> bannerUnits = new HashMap<>();
    public static Map<String, UnitEntry> interstitialUnits = new HashMap<>();
    public static UnitEntry bannerPlacement;
    public static UnitEntry interstitialPlacement;

    public static void configureBanner(int[] typeIds, boolean enabled) {
        bannerPlacement = UnitEntry.of(typeIds, enabled);
    }

    public static void configureInterstitial(int[] typeIds, boolean enabled) {
        interstitialPlacement = UnitEntry.of(typeIds, enabled);
    }
}
