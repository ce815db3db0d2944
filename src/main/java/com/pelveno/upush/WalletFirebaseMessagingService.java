/*
 * Receives Firebase data messages and parses the data into a PushMessage, posting a notification
 * unless its type equals a fixed value. The title and text come from the locale-matched map
 * entries. Tapping sends action 10 to NotifyBroadcast and dismissing sends action 11. The type's
 * hash serves as the notification id, so a later message of the same type replaces the earlier
 * one. Each message is handled between analytics resume and pause calls.
 */
package com.pelveno.upush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.belnotix.rewards.gift.wallet.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.umeng.analytics.MobclickAgent;
import com.wallet.AppGlobals;

import app.constants.AppConstants;
import app.strings.StringDecoder;
import util.AnalyticsHelper;
import util.Logger;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class WalletFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The catch below takes every Exception, so a bad payload still reaches the onPause call
        // at the end.
        MobclickAgent.onResume(getApplication());
        super.onMessageReceived(remoteMessage);
        try {
            Logger.verbose(StringDecoder.decode(new byte[]{}, ""), remoteMessage.getData().toString());
            // The data map's toString form is parsed as JSON; a parse failure lands in the catch
            // and no notification is shown.
            PushMessage pushMessage = AppGlobals.gson.fromJson(remoteMessage.getData().toString(), PushMessage.class);
            AnalyticsHelper.logEventWithValue(getApplication(), AppConstants.NOTIFY_RECEIVE_EVENT, pushMessage.getType());
            // Messages of this one type are counted in analytics but never shown.
            if (!TextUtils.equals(StringDecoder.decode(new byte[]{}, ""), pushMessage.getType())) {
                showNotification(pushMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MobclickAgent.onPause(getApplication());
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    private void showNotification(PushMessage pushMessage) {
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        // The random id stays in use only when notificationId throws, as it does for a null type.
        int notifyId = new Random(System.nanoTime()).nextInt();
        try {
            notifyId = notificationId(pushMessage);
        } catch (Exception e) {
        }
        String channel = getPackageName();
        // The channel id is the package name, matching the channel created below on Android O and
        // later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channel).setContentTitle(pickLocalized(pushMessage.getTitles())).setContentText(pickLocalized(pushMessage.getContents())).setContentIntent(createContentIntent(this, pushMessage.getType())).setDeleteIntent(createDeleteIntent(this)).setPriority(NotificationCompat.PRIORITY_HIGH).setAutoCancel(true).setSmallIcon(R.mipmap.ic_launcher).setWhen(System.currentTimeMillis());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Any failure here, such as the launcher icon not being a BitmapDrawable, keeps
                // the plain builder settings set above.
                Bitmap bitmap = ((BitmapDrawable) ContextCompat.getDrawable(this, R.mipmap.ic_launcher)).getBitmap();
                builder.setLargeIcon(bitmap).setColor(ContextCompat.getColor(this, R.color.colorPrimary)).setSmallIcon(R.drawable.icon_push_small);
            } catch (Exception e) {
            }
        }
        // Sound/vibration only after 7 o'clock
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > 7) {
            // The hour must be above 7, so at 7:30 no default sound is set, while from 8:00 on it
            // is.
            builder.setDefaults(Notification.DEFAULT_SOUND);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channelObj = new NotificationChannel(channel, getString(com.ads.R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channelObj);
            }
        }
        Notification notification = builder.build();
        // A negative hash gets a fresh random id, so such messages do not replace each other.
        // Example: type "a" hashes to 97 and reuses id 97 every time.
        if (notifyId < 0) {
            notificationManager.notify(new Random(System.nanoTime()).nextInt(), notification);
        } else {
            notificationManager.notify(notifyId, notification);
        }
    }

    public static int notificationId(PushMessage pushMessage) {
        return pushMessage.getType().hashCode();
    }

    private PendingIntent createContentIntent(Context context, String type) {
        Intent intent = new Intent();
        intent.setClass(context, NotifyBroadcast.class);
        // 10 is the action value that NotifyBroadcast handles as a tap.
        intent.putExtra(StringDecoder.decode(new byte[]{}, ""), 10);
        if (type != null) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, ""), type);
        }
        // PendingIntent matching ignores extras, so the content and delete intents to the same
        // receiver need different request codes. The +1 in the delete intent keeps them apart, and
        // FLAG_CANCEL_CURRENT replaces any earlier intent with the same code.
        return PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private PendingIntent createDeleteIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, NotifyBroadcast.class);
        // 11 is the action value that NotifyBroadcast handles as a dismissal.
        intent.putExtra(StringDecoder.decode(new byte[]{}, ""), 11);
        return PendingIntent.getBroadcast(context, (int) (System.currentTimeMillis() + 1), intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Example: for locale en_US it tries "en_us", then "en", then a fixed fallback key. A null or
     * empty map gives null, and no match gives an empty string.
     */
    private String pickLocalized(Map<String, String> multiLangTexts) {
        if (multiLangTexts == null) {
            return null;
        }
        if (multiLangTexts.isEmpty()) {
            return null;
        }
        String langAll;
        Locale locale = Locale.getDefault();
        String langHasCountry = locale.toString().toLowerCase();
        if (multiLangTexts.containsKey(langHasCountry)) {
            langAll = multiLangTexts.get(langHasCountry);
        } else if (multiLangTexts.containsKey(locale.getLanguage())) {
            langAll = multiLangTexts.get(locale.getLanguage());
        } else if (multiLangTexts.containsKey(StringDecoder.decode(new byte[]{}, ""))) {
            langAll = multiLangTexts.get(StringDecoder.decode(new byte[]{}, ""));
        } else {
            return "";
        }
        return langAll;
    }
}
