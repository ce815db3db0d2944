/*
 * Robolectric tests that feed ad config and limit JSON through the game bridge and check the
 * static state left in RewardedAd, Sdk, DisplayAds and ConfigApplier. They then drive preload,
 * show and the loaded check for a capped rewarded ad. Helpers write JSON with single quotes and
 * idle the main looper after each bridge call, so queued work runs before the asserts.
 */
package com.belnotix.rewards.gift.wallet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belnotix.rewards.gift.wallet.protocol.CocosNativeCallAndroid;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.ads2.HomeController;
import app.ads2.RewardedVideoAd2;
import base.UnitEntry;
import config.ConfigApplier;
import display.DisplayAds;
import sdk.Sdk;
import video.RewardedAd;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {
    /**
     * Each section mixes known network names with nope, and the none entry lists only nope.
     */
    private static final String CONFIG = "{'streamUnits':{'cfg':{'units':[{'name':'admob','id':'a1'},{'name':'nope','id':'x1'},"
            + "{'name':'facebook','id':'f1'}],'enabled':true},'none':{'units':[{'name':'nope','id':'x2'}],'enabled':true}},"
            + "'feedUnits':{'cfg':{'units':[{'name':'admob_alt','id':'e1'}],'enabled':true}},"
            + "'bannerPlacement':{'typeNames':['facebook','nope','admob'],'enabled':true}}";
    private MainActivity main;

    @Before
    public void setUp() {
        main = Start.launch();
    }

    @Test
    public void configFillsEachPlacementOrderAndTheUnitIdsPerNetwork() {
        config(CONFIG);
        UnitEntry stream = RewardedAd.streamUnits.get("cfg");
        // The stream order keeps the known names in listed order and drops nope.
        assertArrayEquals(new int[]{3, 2}, stream.typeIds);
        assertTrue(stream.enabled);
        // A key whose units are all unknown gets no entry at all.
        assertFalse(RewardedAd.streamUnits.containsKey("none"));
        assertEquals("a1", ConfigApplier.streamMaps.adMobIds.get("cfg"));
        assertEquals("f1", ConfigApplier.streamMaps.facebookIds.get("cfg"));
        assertArrayEquals(new int[]{18}, Sdk.feedUnits.get("cfg").typeIds);
        assertEquals("e1", ConfigApplier.feedMaps.adMobAltIds.get("cfg"));
        // The global typeNames are mapped the same way, with nope dropped.
        assertArrayEquals(new int[]{2, 3}, DisplayAds.bannerPlacement.typeIds);
    }

    @Test
    public void badJsonLeavesTheConfigAsItWas() {
        config(CONFIG);
        // Kept to compare identity: a rejected config must not even replace the maps.
        Map<String, UnitEntry> stream = RewardedAd.streamUnits, feed = Sdk.feedUnits;
        UnitEntry banner = DisplayAds.bannerPlacement;
        // Truncated JSON, then a streamUnits of the wrong type.
        config("{'streamUnits':{'cfg':{'units':[{'name':'facebook','id':'f2'}]}},'bannerPlacement':");
        config("{'streamUnits':[1]}");
        assertSame(stream, RewardedAd.streamUnits);
        assertSame(feed, Sdk.feedUnits);
        assertSame(banner, DisplayAds.bannerPlacement);
        assertEquals("f1", ConfigApplier.streamMaps.facebookIds.get("cfg"));
    }

    @Test
    public void limitOfTwoBlocksTheTaskAfterTwoRewardsUntilItsWindowHasPassed() throws Exception {
        config("{'streamUnits':{'lim':{'units':[{'name':'admob','id':'a1'}],'enabled':true}}}");
        limit("{'':{}}");
        // The bridge calls below use the game key spin, and the test expects them to reach this ad
        // built for the lim placement.
        HomeController.getInstance().rewardedVideo = new RewardedVideoAd2(main, "lim");
        preload();
        show();
        // The first show, made before this cap, still counts, so one more show uses up the cap.
        limit("{'':{'':2}}");
        assertTrue(loaded());
        show();
        assertFalse(loaded());
        preload();
        assertFalse(loaded());
        // A real sleep, so the window is expected to pass in wall-clock time.
        Thread.sleep(2100);
        preload();
        assertTrue(loaded());
    }

    private static void config(String json) {
        // Single quotes become double quotes, so JSON can sit in Java strings unescaped.
        CocosNativeCallAndroid.adConfigJsCallJava(json.replace('\'', '"'));
        idle();
    }

    private static void limit(String json) {
        CocosNativeCallAndroid.adLimitConfigJsCallJava(json.replace('\'', '"'));
        idle();
    }

    private static void preload() {
        CocosNativeCallAndroid.preLoadVideoAdJsCallJava("spin");
        idle();
    }

    private static boolean loaded() {
        return CocosNativeCallAndroid.isPreLoadVideoAdSuccessJsCallJava("spin");
    }

    private static void show() {
        CocosNativeCallAndroid.showVideoAdJsCallJava("spin");
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
