/*
 * Robolectric tests that offer walls open with the user id the game sent through the bridge, and
 * that each provider shows a waiting dialog only until its SDK is ready. setUp launches
 * MainActivity, sends "user-7" as the uid and clears recorded activity starts, so assertWall reads
 * the wall's intent first. showWithDialog and showWithoutDialog compare the latest dialog before
 * and after showOffer to tell whether a new one appeared.
 */
package com.belnotix.rewards.gift.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.belnotix.rewards.gift.wallet.protocol.CocosNativeCallAndroid;
import com.tapjoy.TJConnectListener;
import com.tapjoy.Tapjoy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Hashtable;

import adsdk.AdManager;
import app.offers.BaseOfferProvider;
import app.offers.SupersonicOfferProvider;
import app.offers.TapjoyOfferProvider;

@RunWith(RobolectricTestRunner.class)
public class OfferWallTest {
    private MainActivity main;

    @Before
    public void setUp() {
        main = Start.launch();
        CocosNativeCallAndroid.sendUIDJsCallJava("user-7");
        shadowOf(main).clearNextStartedActivities();
    }

    @Test
    public void theBridgeOpensTheFyberWallForTheSessionUser() {
        CocosNativeCallAndroid.openOffWallJsCallJava("");
        idle();
        assertWall(directoffers.OfferWallActivity.class);
    }

    @Test
    public void supersonicShowsTheWallWithTheDialogOnlyWhenAvailable() {
        BaseOfferProvider provider = new SupersonicOfferProvider(main);
        idle();
        showWithDialog(provider);
        assertWall(adsdk.OfferwallActivity.class);
        // After AdManager.init the same provider must show no new dialog and start no activity.
        AdManager.init(main, null, AdManager.AdUnit.OFFERWALL);
        idle();
        showWithoutDialog(provider);
    }

    @Test
    public void tapjoyShowsThePlacementWithTheDialogOnlyWhenConnected() {
        BaseOfferProvider provider = new TapjoyOfferProvider(main);
        idle();
        showWithDialog(provider);
        assertWall(com.tapjoy.TJContentActivity.class);
        // Connects with an empty options table and a listener that ignores both outcomes; the
        // provider is checked only after the looper runs.
        Tapjoy.connect(main.getApplication(), null, new Hashtable<String, Object>(), new TJConnectListener() {
            public void onConnectSuccess() {}
            public void onConnectFailure() {}
        });
        idle();
        showWithoutDialog(provider);
    }

    private static void showWithDialog(BaseOfferProvider provider) {
        Dialog before = ShadowDialog.getLatestDialog();
        provider.showOffer();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Must be a new dialog, visible right after showOffer and dismissed once queued work has
        // run.
        assertNotSame(before, dialog);
        assertTrue(dialog.isShowing());
        idle();
        assertFalse(dialog.isShowing());
    }

    private void showWithoutDialog(BaseOfferProvider provider) {
        Dialog before = ShadowDialog.getLatestDialog();
        provider.showOffer();
        idle();
        // The same latest dialog as before means none was created by this call.
        assertSame(before, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private void assertWall(Class<? extends Activity> wall) {
        // The next started activity must be the expected wall, carrying the uid from setUp as the
        // "user_id" extra.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(wall.getName(), intent.getComponent().getClassName());
        assertEquals("user-7", intent.getStringExtra("user_id"));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
