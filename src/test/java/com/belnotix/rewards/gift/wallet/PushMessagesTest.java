/*
 * Robolectric tests for push handling: data messages delivered to a freshly created messaging
 * service, the tap receiver, and the install-referrer receiver. push() builds a RemoteMessage
 * whose titles and contents are JSON maps keyed by locale, delivers it and returns every
 * notification posted so far. Analytics and bridge messages are checked through ShadowLog entries
 * under their tags. DeviceUtils' cached preferences are dropped both before and after each test so
 * no test reads another's storage.
 */
package com.belnotix.rewards.gift.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.belnotix.rewards.gift.wallet.protocol.CocosNativeCallAndroid;
import com.google.firebase.messaging.RemoteMessage;
import com.pelveno.upush.NotifyBroadcast;
import com.pelveno.upush.WalletFirebaseMessagingService;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import util.DeviceUtils;

@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void forgetPreferences() throws Exception {
        Field prefs = DeviceUtils.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
    }

    private List<Notification> push(String type, String titles, String contents) {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("titles", titles);
        data.put("contents", contents);
        // A new service is built and created for every message, then onMessageReceived is called
        // directly.
        Robolectric.buildService(WalletFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) if (item.msg.equals(msg)) return true;
        return false;
    }

    @Test
    public void messagePostsOneNotificationInTheDevicesLocale() {
        // Locale toString lowercased gives keys like "en_us", language gives "en"; the title map
        // has both and "Full" is expected, so the full locale wins over the language.
        String full = Locale.getDefault().toString().toLowerCase(), lang = Locale.getDefault().getLanguage();
        List<Notification> posted = push("promo", "{\"" + full + "\":\"Full\",\"" + lang + "\":\"Lang\"}",
                "{\"" + lang + "\":\"Text\",\"\":\"Default\"}");
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Full", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Text", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The channel id is the package name and the tap target is the NotifyBroadcast receiver.
        assertEquals(app.getPackageName(), notification.getChannelId());
        assertEquals(app.getColor(R.color.colorPrimary), notification.color);
        assertEquals(NotifyBroadcast.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(logged("MobclickAgent", "event  promo"));
    }

    @Test
    public void hiddenTypePostsNothing() {
        // The type is the two-character text of a quoted empty string; no notification is posted,
        // yet an analytics line is still logged.
        assertEquals(0, push("\"\"", "{\"\":\"Title\"}", "{\"\":\"Text\"}").size());
        assertTrue(logged("MobclickAgent", "event  "));
    }

    @Test
    public void tapStartsMainActivity() {
        // The receiver is expected to start MainActivity with FLAG_ACTIVITY_NEW_TASK, which
        // Android requires when starting an activity from a non-activity context.
        app.sendBroadcast(new Intent(app, NotifyBroadcast.class).putExtra(NotifyBroadcast.actionExtra, 10));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void referrerIsKeptCutToLengthAndReachesTheGame() {
        Start.launch();
        CocosNativeCallAndroid.directorInitSuccessJsCallJava();
        shadowOf(Looper.getMainLooper()).idle();
        // 27 prefix characters plus 1500 gives 1527, over the 1024 limit; the short referrer stays
        // whole.
        String longOne = "utm_source=ads&utm_content=" + new String(new char[1500]).replace('\0', 'x');
        for (String referrer : new String[]{"utm_source=ads&utm_medium=cpc", longOne}) {
            int told = ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").size();
            // The referrer travels under the extra key "" and is read back under preference key
            // "".
            app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("", referrer));
            shadowOf(Looper.getMainLooper()).idle();
            // Stored value is the first min(1024, length) characters, and each broadcast tells the
            // game exactly once.
            assertEquals(referrer.substring(0, Math.min(1024, referrer.length())), DeviceUtils.getString(app, "", null));
            assertEquals(told + 1, ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").size());
        }
    }
}
