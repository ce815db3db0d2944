/*
 * Robolectric tests of the interstitial flow driven through the bridge: preload, status check,
 * show, a minimum interval between shows and a display chance. Each message to the game is one log
 * line under the bridge tag, so told() counts them. setUp launches the app, reports the director
 * ready, configures a feed placement with one network and a zero interval, and resets Sdk's static
 * last-show time. Every bridge call is followed by idling the main looper because results arrive
 * through posted work.
 */
package com.belnotix.rewards.gift.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belnotix.rewards.gift.wallet.protocol.CocosNativeCallAndroid;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;

import sdk.Sdk;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    private static final String TAG = "Cocos2dxJavascriptJavaBridge";

    @Before
    public void setUp() throws Exception {
        Start.launch();
        CocosNativeCallAndroid.directorInitSuccessJsCallJava();
        CocosNativeCallAndroid.adConfigJsCallJava("{\"feedPlacement\":{\"typeNames\":[\"applovin\"],\"enabled\":true}}");
        CocosNativeCallAndroid.interstitialTimeIntervalJsCallJava(0);
        Field lastShow = Sdk.class.getDeclaredField("lastShow");
        lastShow.setAccessible(true);
        // Zero as the last show time means no earlier show, so the first show here cannot be
        // refused by an interval left over from another test.
        lastShow.setLong(null, 0);
        idle();
        // Cleared last so told() counts only messages from the test itself.
        ShadowLog.clear();
    }

    @Test
    public void preloadedAdShowsAndTheGameHearsLoadedShownAndTheReload() {
        CocosNativeCallAndroid.preLoadInterstitialAdJsCallJava("");
        idle();
        assertTrue(CocosNativeCallAndroid.isPreLoadInterstitialAdSuccessJsCallJava(""));
        // Loading tells the game once; the show adds two more, and the ad is loaded again
        // afterwards.
        assertEquals(1, told());
        show();
        assertEquals(3, told());
        assertTrue(CocosNativeCallAndroid.isPreLoadInterstitialAdSuccessJsCallJava(""));
    }

    @Test
    public void keyOutsideTheKeyListLoadsNothing() {
        // "other" is not a configured key: nothing loads and the show tells the game nothing.
        CocosNativeCallAndroid.preLoadInterstitialAdJsCallJava("other");
        idle();
        assertFalse(CocosNativeCallAndroid.isPreLoadInterstitialAdSuccessJsCallJava("other"));
        show("other");
        assertEquals(0, told());
    }

    @Test
    public void showInsideTheIntervalIsRefusedAndOneAfterItGoesThrough() {
        CocosNativeCallAndroid.interstitialTimeIntervalJsCallJava(30);
        CocosNativeCallAndroid.preLoadInterstitialAdJsCallJava("");
        idle();
        show();
        int afterFirst = told();
        show();
        assertEquals(afterFirst, told());
        // Advances the clock past the 30-second interval; the refused show in between left the
        // count unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        show();
        assertEquals(afterFirst + 2, told());
    }

    @Test
    public void displayChanceZeroNeverHitsAndHundredAlwaysHits() {
        // Set to 0 and then 100; 100 draws per setting check that 0 never hits and 100 always
        // hits.
        CocosNativeCallAndroid.setIDPJsCallJava(0);
        for (int i = 0; i < 100; i++) {
            assertFalse(CocosNativeCallAndroid.isHitIDPJsCallJava());
        }
        CocosNativeCallAndroid.setIDPJsCallJava(100);
        for (int i = 0; i < 100; i++) {
            assertTrue(CocosNativeCallAndroid.isHitIDPJsCallJava());
        }
    }

    private static void show() {
        show("");
    }

    private static void show(String key) {
        CocosNativeCallAndroid.showInterstitialAdJsCallJava(key);
        idle();
    }

    private static int told() {
        return ShadowLog.getLogsForTag(TAG).size();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
