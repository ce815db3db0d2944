/*
 * Robolectric tests for bridge calls outside ads. They cover system actions, the share result
 * reported on resume, the feedback mail, and director init with the splash and loading views. They
 * also cover lifecycle, network and back messages to the game and analytics, and the app's crash
 * handler. setUp resets prefs, clears cocosReady and the banner, and launches the activity.
 * Log-based checks read messages by tag through ShadowLog.
 */
package com.belnotix.rewards.gift.wallet;

import static com.belnotix.rewards.gift.wallet.GameQuestionsTest.freshPrefs;
import static com.belnotix.rewards.gift.wallet.GameQuestionsTest.logs;
import static com.belnotix.rewards.gift.wallet.protocol.CocosNativeCallAndroid.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.ads2.HomeController;

@RunWith(RobolectricTestRunner.class)
public class GameActionsTest {
    /**
     * Tag under which messages sent to the game show up in the log.
     */
    private static final String GAME = "Cocos2dxJavascriptJavaBridge";
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        freshPrefs();
        AppState.cocosReady = false;
        HomeController.getInstance().bottomBanner = null;
        main = Start.launch();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    private static List<Object> extras(Intent intent) {
        Bundle bundle = intent.getExtras();
        // Values of every extra, in no given order.
        return bundle.keySet().stream().map(bundle::get).collect(Collectors.toList());
    }

    /**
     * Pause then resume, then idle so posted replies to the game are logged.
     */
    private void pauseAndResume() {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        idle();
    }

    @Test
    public void systemActionsReachTheDevice() {
        toastJsCallJava("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        copyJsCallJava("copied");
        assertEquals("copied", main.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        // Opening a page and an update both start ACTION_VIEW on the given URL.
        openWebPageJsCallJava("https://example.com/a");
        assertView("https://example.com/a");
        updateJsCallJava("https://example.com/b");
        assertView("https://example.com/b");
        openAppInGooglePlayJsCallJava("com.example.c");
        // A package name becomes a market details URI.
        assertView("market://details?id=com.example.c");
        ShadowLog.clear();
        logVJsCallJava("verbose line");
        logDJsCallJava("debug line");
        // Both log lines use the Wallet tag and keep their order.
        assertEquals(Arrays.asList("verbose line", "debug line"), logs("Wallet"));
        exitJsCallJava();
        assertTrue(main.isFinishing());
    }

    private void assertView(String url) {
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void shareResultOnResumeDependsOnTheDelay() {
        // Set by hand, as director init is not called here.
        AppState.cocosReady = true;
        oneKeyShareJsCallJava("share me");
        idle();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent, whose extras hold the text.
        assertTrue(extras(chooser.getParcelableExtra(Intent.EXTRA_INTENT)).contains("share me"));
        ShadowLog.clear();
        pauseAndResume();
        // Resuming right after the share reports false.
        assertTrue(logs(GAME).contains("false"));
        oneKeyShareJsCallJava("share me");
        // After 3 s of looper time, the same resume reports true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ShadowLog.clear();
        pauseAndResume();
        assertTrue(logs(GAME).contains("true"));
        ShadowLog.clear();
        pauseAndResume();
        // A resume with no new share sends neither value, so each share is reported once.
        assertFalse(logs(GAME).contains("true") || logs(GAME).contains("false"));
    }

    /**
     * Landscape makes width greater than height, so the order of the size values in the mail body
     * can be checked.
     */
    @Test
    @Config(qualifiers = "land")
    public void feedbackMailCarriesTheTextDeviceAndScreenSize() throws Exception {
        // the first-launch flag is kept under the hidden key the feedback reads as a string
        PreferenceManager.getDefaultSharedPreferences(main).edit().clear().commit();
        freshPrefs();
        toFeedbackEmailJsCallJava("my text");
        Intent mail = started();
        assertEquals(main.getString(R.string.feedback_email), mail.getDataString());
        String body = String.valueOf(extras(mail).get(0));
        DisplayMetrics metrics = main.getResources().getDisplayMetrics();
        assertTrue(metrics.widthPixels > metrics.heightPixels);
        assertTrue(body, body.contains("my text") && body.contains(Build.MANUFACTURER + " " + Build.MODEL));
        // Height, width and density dpi are expected run together with no separators, in that
        // order.
        assertTrue(body, body.contains("" + metrics.heightPixels + metrics.widthPixels + metrics.densityDpi));
        // contactUs takes the address and text directly.
        contactUs("help@example.com", "other");
        mail = started();
        assertEquals("help@example.com", mail.getDataString());
        assertTrue(String.valueOf(extras(mail).get(0)).contains("other"));
    }

    @Test
    public void directorInitFadesTheSplashAndLoadingComesAndGoes() {
        ShadowLog.clear();
        // Called without idling, so cocosReady and the analytics logs are expected at once.
        directorInitSuccessJsCallJava();
        assertTrue(AppState.cocosReady);
        assertTrue(logs("MobclickAgent").get(0).contains("value="));
        assertEquals(1, logs("FirebaseAnalytics").size());
        View mask = HomeController.getInstance().maskView;
        assertSame(main.getFrameLayout(), mask.getParent());
        // The splash mask stays up, then is detached after one second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(mask.getParent());
        showLoadingJsCallJava();
        assertSame(main.getFrameLayout(), HomeController.getInstance().loadingView.getParent());
        hideLoadingJsCallJava();
        assertNull(HomeController.getInstance().loadingView.getParent());
    }

    @Test
    public void lifecycleNetworkAndBackTellTheGameAndAnalytics() {
        // Events logged by the launch in setUp, with one Firebase line per MobclickAgent event.
        int firstLaunch = filter(logs("MobclickAgent"), "event").size();
        assertEquals(firstLaunch, logs("FirebaseAnalytics").size());
        AppState.cocosReady = true;
        ShadowLog.clear();
        pauseAndResume();
        String name = MainActivity.class.getName();
        assertEquals(Arrays.asList("pause " + name), filter(logs("MobclickAgent"), "pause "));
        assertEquals(Arrays.asList("resume " + name), filter(logs("MobclickAgent"), "resume "));
        // The pause and resume send the game two empty messages.
        assertEquals(Arrays.asList("", ""), logs(GAME));

        ShadowLog.clear();
        // Sends the first action of the filter the network receiver was registered with, found
        // among the app's registered receivers.
        main.sendBroadcast(new Intent(shadowOf(App.instance).getRegisteredReceivers().stream()
                .filter(w -> w.getBroadcastReceiver() == HomeController.getInstance().networkReceiver)
                .findFirst().get().getIntentFilter().getAction(0)));
        idle();
        // The receiver reports true to the game.
        assertEquals(Arrays.asList("true"), logs(GAME));

        ShadowLog.clear();
        main.onBackPressed();
        idle();
        // Back sends one empty message to the game.
        assertEquals(Arrays.asList(""), logs(GAME));

        ShadowLog.clear();
        Start.launch();
        // A second launch logs one event fewer than the first.
        assertEquals(firstLaunch - 1, filter(logs("MobclickAgent"), "event").size());
    }

    private static List<String> filter(List<String> lines, String prefix) {
        return lines.stream().filter(line -> line.startsWith(prefix)).collect(Collectors.toList());
    }

    /**
     * Installs a recording handler before App.onCreate, so the app's own handler finds it in place
     * and can pass exceptions on to it.
     */
    public static class CrashApp extends App {
        static final List<Throwable> passedOn = new ArrayList<>();
        static Thread.UncaughtExceptionHandler before;

        @Override
        public void onCreate() {
            before = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
            super.onCreate();
        }
    }

    @Test
    @Config(application = CrashApp.class)
    public void crashHandlerSwallowsBackgroundCrashesAndPassesOnTheOthers() {
        // The handler the app installed on top of CrashApp's recorder.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        try {
            Thread worker = new Thread();
            // A plain exception on a background thread is swallowed.
            handler.uncaughtException(worker, new IllegalStateException("background"));
            assertTrue(CrashApp.passedOn.isEmpty());
            Throwable noFrames = new IllegalStateException("no frames");
            noFrames.setStackTrace(new StackTraceElement[0]);
            // An exception with no stack frames is passed on, even from a background thread.
            handler.uncaughtException(worker, noFrames);
            Throwable onMain = new IllegalStateException("main");
            // The thread with id 1 stands for the main thread, and its exception is passed on.
            handler.uncaughtException(Thread.getAllStackTraces().keySet().stream().filter(t -> t.getId() == 1).findFirst().get(), onMain);
            assertEquals(Arrays.asList(noFrames, onMain), CrashApp.passedOn);
        } finally {
            // Restores the handler found before the app started, since the default handler is
            // process-wide.
            Thread.setDefaultUncaughtExceptionHandler(CrashApp.before);
        }
    }
}
