/*
 * Robolectric tests of sign-in flows the game starts through the bridge: Google and Facebook
 * sign-in into Firebase, and phone sign-in through Account Kit behind a permission screen. Each
 * flow starts a screen for a result from MainActivity; answer() builds that screen and feeds its
 * result back, so the whole round trip runs in-process. told marks how many bridge messages
 * existed after setup, and game() returns only the later ones. Static sign-in state and cached
 * preferences are cleared before and after every test.
 */
package com.belnotix.rewards.gift.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.belnotix.rewards.gift.wallet.protocol.CocosNativeCallAndroid;
import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInActivity;
import com.karumi.dexter.DexterActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private MainActivity main;
    /**
     * Index into the bridge log; messages before it are ignored by game(), and tests advance it to
     * look only at what follows a step.
     */
    private int told;

    /** The statics that outlive a test: Account Kit's account and the preferences DeviceUtils keeps. */
    @After
    public void forget() throws Exception {
        // Drops Facebook's current token, then nulls every declared field of AccountKit through
        // reflection.
        AccessToken.setCurrentAccessToken(null);
        for (Field f : AccountKit.class.getDeclaredFields()) {
            f.setAccessible(true);
            f.set(null, null);
        }
        Field prefs = util.DeviceUtils.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
    }

    @Before
    public void launch() throws Exception {
        // Also run before launch, so launching starts with no signed-in account and fresh
        // preferences.
        forget();
        main = Start.launch();
        CocosNativeCallAndroid.directorInitSuccessJsCallJava();
        idle();
        told = game().size();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> game() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) scripts.add(item.msg);
        // A view beginning at the told mark, so setup messages never count.
        return scripts.subList(told, scripts.size());
    }

    private void addAccount(String name, String type) {
        // The sign-in screens pick up an account of the matching type from the shadow
        // AccountManager.
        shadowOf(AccountManager.get(main)).addAccount(new Account(name, type));
    }

    /** Runs the screen MainActivity started for a result and hands its answer back, as the system would. */
    private void answer(Class<? extends Activity> screen, int requestCode) {
        // Checks the requested screen and request code, builds that activity from the same intent,
        // and passes its result code and data to MainActivity.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        Activity shown = Robolectric.buildActivity(screen, started.intent).setup().get();
        shadowOf(main).receiveResult(started.intent, shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());
        idle();
    }

    private void googleSignIn() {
        CocosNativeCallAndroid.googleLoginJsCallJava();
        // A progress dialog shows while waiting for Google's screen, request code 2, and is
        // dismissed once the result is handled.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        answer(GoogleSignInActivity.class, 2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private void accountKitCheck(String phone, int permissionAnswer) {
        CocosNativeCallAndroid.accountKitTokenCheckJsCallJava(phone);
        // Permission is requested through a Dexter screen; its result is answered with the given
        // grant value before the Account Kit screen, request code 3, is answered.
        Intent dexter = shadowOf(main).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
        DexterActivity permission = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{permissionAnswer});
        answer(AccountKitActivity.class, 3);
    }

    @Test
    public void googleSignsTheDeviceAccountIntoFirebase() {
        // With a Google-type account on the device, sign-in reaches Firebase and no toast is
        // shown.
        addAccount("ann@example.com", GoogleSignInActivity.ACCOUNT_TYPE);
        googleSignIn();
        assertTrue(CocosNativeCallAndroid.firebaseIsLoginJsCallJava());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void googleWithoutAnAccountToastsTheFailure() {
        // Without such an account the flow fails with exactly one toast.
        googleSignIn();
        assertFalse(CocosNativeCallAndroid.firebaseIsLoginJsCallJava());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void theGameReadsTheSignedInUserUntilSignOut() {
        addAccount("ann@example.com", GoogleSignInActivity.ACCOUNT_TYPE);
        googleSignIn();
        // Moves the mark past the sign-in messages so only the user-info answer is compared.
        told += game().size();
        CocosNativeCallAndroid.getFirebaseUserInfoJsCallJava();
        idle();
        // firstName and email both hold the account name and lastName is empty.
        assertEquals(Arrays.asList("{\"firstName\":\"ann@example.com\",\"lastName\":\"\",\"email\":\"ann@example.com\"}"), game());
        CocosNativeCallAndroid.firebaseSignOutJsCallJava();
        CocosNativeCallAndroid.getFirebaseUserInfoJsCallJava();
        idle();
        assertFalse(CocosNativeCallAndroid.firebaseIsLoginJsCallJava());
        // After sign-out the request still sends the game one message, but the user is no longer
        // signed in.
        assertEquals(1, game().size());
    }

    @Test
    public void facebookKeepsTheTokenAndSignsIntoFirebase() {
        addAccount("Ann", FacebookActivity.ACCOUNT_TYPE);
        CocosNativeCallAndroid.facebookLoginJsCallJava();
        answer(FacebookActivity.class, LoginManager.REQUEST_CODE);
        AccessToken token = AccessToken.getCurrentAccessToken();
        assertNotNull(token);
        // The Facebook user id is kept in preferences under key "".
        assertEquals(token.getUserId(), util.DeviceUtils.getString(main, "", null));
        assertTrue(CocosNativeCallAndroid.firebaseIsLoginJsCallJava());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void facebookCancelIsSilentAndAnErrorToasts() {
        // With no Facebook account, the screen's answer counts as a cancel: no toast.
        CocosNativeCallAndroid.facebookLoginJsCallJava();
        answer(FacebookActivity.class, LoginManager.REQUEST_CODE);
        assertNull(ShadowToast.getLatestToast());
        CocosNativeCallAndroid.facebookLoginJsCallJava();
        Intent started = shadowOf(main).getNextStartedActivity();
        // RESULT_FIRST_USER counts as an error: one toast, no token and no Firebase sign-in.
        shadowOf(main).receiveResult(started, Activity.RESULT_FIRST_USER, null);
        idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(AccessToken.getCurrentAccessToken());
        assertFalse(CocosNativeCallAndroid.firebaseIsLoginJsCallJava());
    }

    @Test
    public void phoneSignInAsksThePermissionThenTellsTheGameTheNumber() {
        // With permission granted, the game is told the device's line number.
        shadowOf(main.getSystemService(TelephonyManager.class)).setLine1Number("+15550100");
        accountKitCheck("", PackageManager.PERMISSION_GRANTED);
        idle();
        assertEquals(Arrays.asList("+15550100"), game());
    }

    @Test
    public void signedInPhoneGoesStraightToTheGame() {
        // Already signed in: a non-empty phone is sent as given, an empty one sends the account's
        // number, and no screen is started.
        AccountKit.logIn("token", "+15550101");
        CocosNativeCallAndroid.accountKitTokenCheckJsCallJava("+15550102");
        CocosNativeCallAndroid.accountKitTokenCheckJsCallJava("");
        idle();
        assertEquals(Arrays.asList("+15550102", "+15550101"), game());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void cancelledPhoneScreenShowsTheFailureAndTellsTheGameNothing() {
        // Permission denied still leads to the Account Kit screen, whose answer shows an alert and
        // tells the game nothing.
        accountKitCheck("+15550102", PackageManager.PERMISSION_DENIED);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(0, game().size());
    }
}
