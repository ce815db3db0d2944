/*
 * Robolectric tests of rewarded video: a placement key is configured with an ordered list of ad
 * units, loaded through the bridge under the game key "spin" and shown. game() returns the bridge
 * messages and clears the log, so each check sees only what was sent since the previous call.
 * setUp launches, reports the director ready, sets an empty limit config and drains the setup
 * messages. Every bridge call is followed by idling the main looper because results arrive through
 * posted work.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads2.HomeController;
import app.ads2.RewardedVideoAd2;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {
    private MainActivity main;

    @Before
    public void setUp() {
        main = Start.launch();
        CocosNativeCallAndroid.directorInitSuccessJsCallJava();
        CocosNativeCallAndroid.adLimitConfigJsCallJava("{\"\":{}}");
        idle();
        game();
    }

    @Test
    public void showOnTheBuiltKeyTellsTheGameTheLoadFailed() {
        // No placement is configured, so nothing loads and the game hears nothing until the show,
        // which sends one message ending in "spin".
        CocosNativeCallAndroid.preLoadVideoAdJsCallJava("spin");
        idle();
        assertFalse(CocosNativeCallAndroid.isPreLoadVideoAdSuccessJsCallJava("spin"));
        assertTrue(game().isEmpty());
        show();
        List<String> told = game();
        assertEquals(1, told.size());
        assertTrue(told.get(0).endsWith("spin"));
    }

    @Test
    public void configuredKeyLoadsShowsAndTheGameHearsOpenRewardCloseThenTheReload() {
        // One configured unit "a1" loads, so the game hears one event for it.
        placement("daily", "{'name':'admob','id':'a1'}");
        assertTrue(CocosNativeCallAndroid.isPreLoadVideoAdSuccessJsCallJava("spin"));
        assertEquals(Arrays.asList(event("a1", "daily")), game());
        show();
        // A show yields these six messages in this order, the last being the reload of the same
        // unit.
        List<String> once = Arrays.asList(event("a1", "daily"), "spin", event("a1", "daily"), "spin", "spintrue", event("a1", "daily"));
        assertEquals(once, game());
        // The reload makes "spin" ready again, and a second show repeats exactly the same six
        // messages.
        assertTrue(CocosNativeCallAndroid.isPreLoadVideoAdSuccessJsCallJava("spin"));
        show();
        assertEquals(once, game());
    }

    @Test
    public void firstNetworkThatCannotLoadGivesWayToTheFirstLoadedInOrder() {
        // The first unit has no id and cannot load; "f1" and "e1" both load, and the show uses
        // "f1", the first loaded in list order.
        placement("order", "{'name':'admob'},{'name':'facebook','id':'f1'},{'name':'admob_alt','id':'e1'}");
        assertEquals(Arrays.asList(event("f1", "order"), event("e1", "order")), game());
        show();
        String shown = event("f1", "order");
        assertEquals(Arrays.asList(shown, "spin", shown, "spin", "spintrue", shown), game());
    }

    @Test
    public void loadedNetworkOverItsLimitIsSkippedAndTheShowFails() {
        placement("cap", "{'name':'admob','id':'a1'}");
        show();
        // A limit of 1 with the one show already made puts the loaded network over its limit, so
        // it is skipped: not ready, and the next show fails with a single "spin" message.
        CocosNativeCallAndroid.adLimitConfigJsCallJava("{\"\":{\"\":1}}");
        idle();
        assertFalse(CocosNativeCallAndroid.isPreLoadVideoAdSuccessJsCallJava("spin"));
        game();
        show();
        List<String> told = game();
        assertEquals(1, told.size());
        assertTrue(told.get(0).endsWith("spin"));
    }

    private void placement(String key, String units) {
        // Written with single quotes for readability and converted to JSON quotes before sending.
        String json = "{'streamUnits':{'" + key + "':{'units':[" + units + "],'enabled':true}}}";
        CocosNativeCallAndroid.adConfigJsCallJava(json.replace('\'', '"'));
        idle();
        // Created only after the config has been applied by the idle above, replacing the shared
        // controller's rewarded video for this key.
        HomeController.getInstance().rewardedVideo = new RewardedVideoAd2(main, key);
        CocosNativeCallAndroid.preLoadVideoAdJsCallJava("spin");
        idle();
    }

    private static String event(String unitId, String key) {
        // The event text the game receives for a unit: empty address, type and city, with the unit
        // id and placement key filled in.
        return "{\"address\":\"\",\"type\":\"\",\"id\":\"" + unitId + "\",\"name\":\"" + key + "\",\"city\":\"\"}";
    }

    private static void show() {
        CocosNativeCallAndroid.showVideoAdJsCallJava("spin");
        idle();
    }

    private static List<String> game() {
        List<String> told = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            told.add(item.msg);
        }
        ShadowLog.clear();
        return told;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
