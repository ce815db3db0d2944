/*
 * Robolectric tests for the bottom banner shown through the game bridge. They check where the card
 * view goes, which network's AdView fills it under per-key and global order config, and how pause,
 * resume, hide and reset treat it. setUp clears the banner and its config, which are static and
 * outlive a test. It then launches the activity and reports director init before any show.
 */
package com.belnotix.rewards.gift.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.test.platform.app.InstrumentationRegistry;

import com.belnotix.rewards.gift.wallet.protocol.CocosNativeCallAndroid;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import app.ads2.HomeController;
import base.UnitEntry;
import config.ConfigApplier;
import display.DisplayAds;

@RunWith(RobolectricTestRunner.class)
public class BottomBannerTest {
    private MainActivity main;

    @Before
    public void setUp() {
        HomeController.getInstance().bottomBanner = null;
        clearConfig();
        main = Start.launch();
        CocosNativeCallAndroid.directorInitSuccessJsCallJava();
        idle();
    }

    /**
     * Also run from setUp, so a test starts from empty config even after a failed one.
     */
    @After
    public void clearConfig() {
        DisplayAds.bannerUnits.clear();
        DisplayAds.bannerPlacement = null;
    }

    @Test
    public void showPutsTheAdViewAtTheBottomAndTellsTheGameLoadedAndShown() {
        // Log counts taken before the show; only the increases are checked.
        int events = logs("Cocos2dxJavascriptJavaBridge"), analytics = logs("MobclickAgent");
        View card = show();
        assertSame(main.getFrameLayout(), card.getParent());
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) card.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertTrue(adView(card) instanceof com.facebook.ads.AdView);
        assertEquals(View.GONE, card.findViewById(R.id.ad_loading_view).getVisibility());
        assertEquals(View.VISIBLE, card.getVisibility());
        int shown = logs("MobclickAgent") - analytics;
        assertTrue(shown > 0);
        // Each analytics log is matched by two messages to the game, taken as loaded and shown.
        assertEquals(2 * shown, logs("Cocos2dxJavascriptJavaBridge") - events);
    }

    @Test
    public void aFailingNetworkGivesWayToTheNext() {
        Map<String, String> ids = ConfigApplier.bannerMaps.facebookIds;
        // The empty key's facebook id is removed so that network fails. The map is static, so
        // finally puts it back.
        String id = ids.remove("");
        try {
            assertTrue(adView(show()) instanceof com.google.android.gms.ads.AdView);
        } finally {
            ids.put("", id);
        }
    }

    @Test
    public void theKeysEnabledOrderLeadsAndADisabledOneIsPassedOver() {
        // A disabled key entry and a disabled global entry are both passed over, and the banner
        // still comes from the com.facebook.ads AdView.
        DisplayAds.bannerUnits.put("", entry(false, 18));
        DisplayAds.configureBanner(new int[]{18}, false);
        assertTrue(adView(show()) instanceof com.facebook.ads.AdView);
        // An enabled global order with 18 first now gives the com.google.android.gms AdView.
        DisplayAds.configureBanner(new int[]{18, 2}, true);
        assertTrue(adView(show()) instanceof com.google.android.gms.ads.AdView);
        // An enabled entry for the key wins over the global one.
        DisplayAds.bannerUnits.put("", entry(true, 2));
        assertTrue(adView(show()) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void hideTakesTheCardOffAndResumeBringsBackOnlyAShownOne() {
        View card = show();
        View ad = adView(card);
        // Pause and resume keep the card in place but put a new AdView in it.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        idle();
        assertSame(main.getFrameLayout(), card.getParent());
        assertNotSame(ad, adView(card));
        CocosNativeCallAndroid.hideBottomBannerAdJsCallJava();
        idle();
        // Hiding detaches the card, and a later resume does not bring it back.
        assertNull(card.getParent());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        idle();
        assertNull(card.getParent());
        show();
        // resetVideoAd removes a shown card and drops the controller's banner.
        HomeController.getInstance().resetVideoAd();
        assertNull(card.getParent());
        assertNull(HomeController.getInstance().bottomBanner);
    }

    private View show() {
        CocosNativeCallAndroid.showBottomBannerAdJsCallJava();
        idle();
        return main.getFrameLayout().findViewById(R.id.ad_view);
    }

    private static View adView(View card) {
        ViewGroup slot = card.findViewById(R.id.ad_banner_view);
        // The slot must hold exactly one ad view.
        assertEquals(1, slot.getChildCount());
        return slot.getChildAt(0);
    }

    private static UnitEntry entry(boolean enabled, int... typeIds) {
        UnitEntry e = new UnitEntry();
        e.typeIds = typeIds;
        e.enabled = enabled;
        return e;
    }

    private static int logs(String tag) {
        return ShadowLog.getLogsForTag(tag).size();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
