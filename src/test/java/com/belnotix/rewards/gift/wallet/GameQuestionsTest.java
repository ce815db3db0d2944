/*
 * Robolectric tests that call the static JsCallJava bridge methods directly, as the game would,
 * and check each answer against shadowed system state or against log lines written under fixed
 * tags. The shadowed state includes Build fields, secure settings, package signatures and
 * connectivity. Before each test, DeviceUtils' cached preferences are dropped, the game is marked
 * not ready and MainActivity is launched. Tests that read logs clear ShadowLog first and compare
 * messages in the order they were logged.
 */
package com.belnotix.rewards.gift.wallet;

import static com.belnotix.rewards.gift.wallet.protocol.CocosNativeCallAndroid.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.belnotix.rewards.gift.wallet.protocol.JavaCallJs;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Field;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import mathutil.MathUtils;
import util.DeviceUtils;

@RunWith(RobolectricTestRunner.class)
public class GameQuestionsTest {
    private MainActivity main;

    /**
     * Keeps only the message text of each ShadowLog entry for the tag, in logged order, so
     * assertions compare plain strings.
     */
    static List<String> logs(String tag) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            out.add(item.msg);
        }
        return out;
    }

    /** A new process: DeviceUtils binds again to this test's preferences. */
    static void freshPrefs() throws Exception {
        Field prefs = DeviceUtils.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        // The field is static, hence the null receiver in both set and the lookup.
        prefs.set(null, null);
    }

    @Before
    public void setUp() throws Exception {
        // Dropped before launch, so anything launch reads or writes goes to this test's
        // preferences and not to an instance cached by an earlier test.
        freshPrefs();
        // cocosReady is static and outlives a test; javaCallJsReachesTheGameOnlyOnceReady depends
        // on starting from false.
        AppState.cocosReady = false;
        main = Start.launch();
    }

    @Test
    public void deviceAnswersComeFromTheSystem() throws Exception {
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("A1");
        ShadowBuild.setTags("release-keys");
        Settings.Secure.putString(main.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        // Gives hashJsCallJava a fixed signature, so the digest expected below is fully determined
        // by these bytes.
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).signatures =
                new Signature[]{new Signature("616263")};
        Locale before = Locale.getDefault();
        // Restored in finally so a failing assertion cannot leave the default locale changed for
        // later checks; only the language part "fr" is expected, not "fr_FR".
        Locale.setDefault(new Locale("fr", "FR"));
        try {
            assertEquals("fr", langJsCallJava());
        } finally {
            Locale.setDefault(before);
        }
        assertEquals("Acme", dev_facJsCallJava());
        assertEquals("A1", dev_modelJsCallJava());
        assertEquals("a1b2", aidJsCallJava());
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", hashJsCallJava());
        assertEquals(35, sdk_intJsCallJava());
        assertEquals(5, ver_codeJsCallJava());
        assertEquals(App.instance.getResources().getConfiguration().locale.toString(), channelJsCallJava());
        assertEquals(UMConfigure.getUMIDString(App.instance), umidJsCallJava());
        assertNotNull(umidJsCallJava());
        assertFalse(isRootJsCallJava());
        // isRootJsCallJava follows Build.TAGS here: "release-keys" answered false above,
        // "test-keys" answers true.
        ShadowBuild.setTags("test-keys");
        assertTrue(isRootJsCallJava());
        assertFalse(isProxyJsCallJava());
        // Compared with whatever interfaces the host JVM reports, so the check holds on any
        // machine.
        assertEquals(NetworkInterface.getNetworkInterfaces().hasMoreElements(), isVPNJsCallJava());
        assertFalse(debugJsCallJava());
        // Token and ad id must be non-empty and identical on a second call.
        String token = getFirebaseTokenJsCallJava();
        assertFalse(token.isEmpty());
        assertEquals(token, getFirebaseTokenJsCallJava());
        String adId = googleAdIdJsCallJava();
        assertFalse(adId.isEmpty());
        assertEquals(adId, googleAdIdJsCallJava());
        sendUIDJsCallJava("uid-7");
        assertEquals("uid-7", AppState.userId);
    }

    @Test
    public void appIsInstallKnowsOnlyInstalledPackages() {
        assertTrue(appIsInstallJsCallJava(main.getPackageName()));
        assertFalse(appIsInstallJsCallJava("com.example.absent"));
        assertFalse(appIsInstallJsCallJava(""));
    }

    @Test
    public void preferencesRoundTripWithDefaults() throws Exception {
        // Nothing is stored yet, so both getters return the passed defaults.
        assertEquals("none", getStringJsCallJava("q7.s", "none"));
        assertTrue(getBooleanJsCallJava("q7.b", true));
        putStringJsCallJava("q7.s", "v");
        putBooleanJsCallJava("q7.b", false);
        // Dropping the cached preferences between write and read proves the values reached
        // storage, not just an in-memory object.
        freshPrefs();
        assertEquals("v", getStringJsCallJava("q7.s", "none"));
        assertFalse(getBooleanJsCallJava("q7.b", true));
        // The bridge writes to App.instance's default SharedPreferences.
        assertEquals("v", PreferenceManager.getDefaultSharedPreferences(App.instance).getString("q7.s", null));
    }

    @Test
    public void networkAnswersFollowTheActiveNetwork() {
        // Both networks are connected; only mobile carries extra info "x", which is what
        // networkJsCallJava reports for the active network, and "" when there is none or it has
        // none.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(mobile).setExtraInfo("x");
        setNetwork(wifi);
        assertEquals("", networkJsCallJava());
        assertTrue(isNetworkAvailableJsCallJava());
        assertTrue(isResumeJsCallJava());
        // needReConnect is true while a network is active and false once it is removed below.
        assertTrue(needReConnectJsCallJava());
        setNetwork(mobile);
        assertEquals("x", networkJsCallJava());
        setNetwork(null);
        assertEquals("", networkJsCallJava());
        assertFalse(isNetworkAvailableJsCallJava());
        assertFalse(needReConnectJsCallJava());
    }

    /**
     * Set on both contexts' ConnectivityManager, so the answer is the same whichever context the
     * bridge queries.
     */
    private void setNetwork(NetworkInfo info) {
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
        shadowOf(App.instance.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
    }

    @Test
    public void analyticsCallsReachBothReplacements() {
        ShadowLog.clear();
        // Each call logs once under each tag, e.g. onEventTime("e3", 42) gives "event e3 {}
        // value=42" and "e3 {=42;}".
        onEventJsCallJava("e1");
        onEventParamJsCallJava("e2", "p");
        onEventTimeJsCallJava("e3", 42);
        assertEquals(Arrays.asList("event e1", "event e2 p", "event e3 {} value=42"), logs("MobclickAgent"));
        assertEquals(Arrays.asList("e1 {}", "e2 {=p;}", "e3 {=42;}"), logs("FirebaseAnalytics"));
    }

    @Test
    public void javaCallJsReachesTheGameOnlyOnceReady() {
        ShadowLog.clear();
        // Sent while not ready: after idling, nothing appears, and it is not delivered later
        // either, since only "ev2" shows up below.
        JavaCallJs.adEvent("ev1");
        // Delivery is posted to the main looper, so it must be idled before reading logs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logs("Cocos2dxJavascriptJavaBridge").isEmpty());
        AppState.cocosReady = true;
        JavaCallJs.adEvent("ev2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("ev2"), logs("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void wrapPreviousWrapsFromFirstToLast() {
        // Wraps below zero to the last index: 0 of 5 gives 4, otherwise one less, 3 gives 2.
        assertEquals(4, MathUtils.wrapPrevious(0, 5));
        assertEquals(2, MathUtils.wrapPrevious(3, 5));
    }
}
