/*
 * Launches sharing and feedback flows and tracks how long ago the last one started. share builds a
 * send intent, either open to any app or pinned to one installed package's activity, and opens it
 * through a chooser. sendFeedbackEmail builds a mail intent whose body adds device, OS, app
 * version and screen details to the caller's text. Both then clear delayElapsed and schedule a
 * 3-second main-thread timer that sets it true, so isDelayElapsed tells whether three seconds have
 * passed since the latest launch. copyToClipboard does not touch this state.
 */
package util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.ads.R;

import java.util.List;

import app.strings.StringDecoder;

public class ShareHelper {
    public static boolean shareEnabled;
    public static String shareTitle = "";
    public static String shareBody = "";
    public static String shareSubject = "";

    /**
     * Holds false from the latest share or feedback launch until its timer fires, and is also
     * false before any timer has run.
     */
    private static boolean delayElapsed;
    /**
     * Keeps the one pending timer so recycle can cancel it; startDelay cancels the previous one
     * before queuing a new one.
     */
    private static Runnable delayRunnable;

    public static final String shareKeyOne = StringDecoder.decode(new byte[]{}, "");
    public static final String shareKeyTwo = StringDecoder.decode(new byte[]{}, "");
    public static final String shareKeyThree = StringDecoder.decode(new byte[]{}, "");
    public static final String shareKeyFour = StringDecoder.decode(new byte[]{}, "");
    public static final String shareKeyFive = StringDecoder.decode(new byte[]{}, "");

    /**
     * When the requested package equals this value, createComponentIntent builds a fresh base
     * intent instead of copying the queried one.
     */
    public static String preferredPackage =  StringDecoder.decode(new byte[]{}, "");

    public static final String shareKeySix = StringDecoder.decode(new byte[]{}, "");
    public static final String shareKeySeven = StringDecoder.decode(new byte[]{}, "");
    public static final String shareKeyEight = StringDecoder.decode(new byte[]{}, "");

    /**
     * Used for open shares and for the first activity query; fallbackMimeType is used only for the
     * second query.
     */
    private static String mimeType = StringDecoder.decode(new byte[]{}, "");
    private static String fallbackMimeType = StringDecoder.decode(new byte[]{}, "");

    /**
     * The no-argument Handler binds to the Looper of the thread that first loads this class. That
     * thread must have a Looper, normally the main thread, or class setup throws.
     */
    private static final Handler mainHandler = new Handler();

    /**
     * The toast appears only when the clipboard service exists and message is non-empty; without a
     * ClipboardManager the call does nothing.
     */
    public static void copyToClipboard(Context context, String text, String message) {
        ClipboardManager clipboardManager = context.getSystemService(ClipboardManager.class);
        ClipData clipData = ClipData.newPlainText(StringDecoder.decode(new byte[]{}, ""), text);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static boolean share(Activity activity, String packageName, String text) {
        if (activity == null) {
            return false;
        }
        // A null packageName shares to any app that accepts mimeType. Otherwise the intent is
        // pinned to that package, and if it has no matching activity, share returns false without
        // launching anything or restarting the timer.
        Intent intent = packageName == null ? createBaseIntent(activity, mimeType) : createComponentIntent(activity, packageName);
        if (intent == null) {
            return false;
        }
        intent.putExtra(StringDecoder.decode(new byte[]{}, ""), text);
        // Request code 10 lets the activity's onActivityResult recognise the chooser returning.
        activity.startActivityForResult(Intent.createChooser(intent, activity.getText(R.string.app_name)), 10);
        resetShareState(activity);
        return true;
    }

    /**
     * Clears the flag before restarting the timer, so isDelayElapsed reads false until a full 3
     * seconds have passed.
     */
    private static void resetShareState(Activity activity) {
        delayElapsed = false;
        ShareHelper.startDelay();
    }

    /**
     * Every base intent carries the app name under two decoded extra keys and
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private static Intent createBaseIntent(Context context, String mimeType) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, ""));
        intent.setType(mimeType);
        intent.putExtra(StringDecoder.decode(new byte[]{}, ""), context.getString(R.string.app_name));
        intent.putExtra(StringDecoder.decode(new byte[]{}, ""), context.getString(R.string.app_name));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent createComponentIntent(Context context, String packageName) {
        Intent clearIntent = createBaseIntent(context, mimeType);

        // Activities are queried for both MIME types. The fallback-type list comes first because
        // the primary list is appended to it, so the first activity of packageName found in that
        // order wins.
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(clearIntent, 0);
        Intent otherSharing = createBaseIntent(context, fallbackMimeType);
        List<ResolveInfo> otherActivities = context.getPackageManager().queryIntentActivities(otherSharing, 0);
        otherActivities.addAll(activities);

        for (ResolveInfo info: otherActivities) {
            ActivityInfo activity = info.activityInfo;
            if (TextUtils.equals(packageName, activity.packageName)) {
                // Both branches keep the primary mimeType, whichever query matched; only the
                // component changes.
                Intent targetIntent = TextUtils.equals(packageName, preferredPackage) ? createBaseIntent(context, mimeType) : new Intent(clearIntent);
                targetIntent.setComponent(new ComponentName(activity.applicationInfo.packageName, activity.name));
                return targetIntent;
            }
        }
        return null;
    }

    public static boolean isDelayElapsed() {
        return delayElapsed;
    }

    public static void sendFeedbackEmail(final Activity activity, final String recipient, int formatResId, final String title, final String feature, final String comment, final String additional) {
        String versionName = "";
        try {
            // If the package lookup fails, versionName stays empty and the email is still built
            // and sent.
            versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, ""));
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, "") + recipient));

        String appName = activity.getString(R.string.app_name);
        // The subject comes from formatResId with the app name and version name as its two format
        // arguments.
        intent.putExtra(StringDecoder.decode(new byte[]{}, ""), activity.getString(formatResId, appName, versionName));
        // The body holds the title and a blank line, then the optional comment, the feature, the
        // optional additional text, then maker and model, OS release, app version, and short side,
        // long side and dpi. For example, 1080x2340 at 440 dpi gives 1080, 2340 and 440.
        String body = title + "\n\n";

        if (!TextUtils.isEmpty(comment)) {
            body += StringDecoder.decode(new byte[]{}, "") + comment;
        }
        body += StringDecoder.decode(new byte[]{}, "") + feature;
        if (!TextUtils.isEmpty(additional)) {
            body += StringDecoder.decode(new byte[]{}, "") + additional;
        }
        body += StringDecoder.decode(new byte[]{}, "") + Build.MANUFACTURER + " " + Build.MODEL;
        body += StringDecoder.decode(new byte[]{}, "") + Build.VERSION.RELEASE;
        body += StringDecoder.decode(new byte[]{}, "") + versionName;
        body += StringDecoder.decode(new byte[]{}, "") + DeviceUtils.getShortSide(activity)
                + StringDecoder.decode(new byte[]{}, "") + Math.max(activity.getResources().getDisplayMetrics().widthPixels, activity.getResources().getDisplayMetrics().heightPixels)
                + StringDecoder.decode(new byte[]{}, "") + DeviceUtils.getDensityDpi(activity);

        body += "\n\n";
        intent.putExtra(StringDecoder.decode(new byte[]{}, ""), body);
        // Any exception from startActivity, such as no mail app being installed, is swallowed, and
        // the timer is still reset after it.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // ignored
        }
        resetShareState(activity);
    }

    /**
     * recycle runs first so at most one timer is pending, and the new runnable fires 3000 ms later
     * on mainHandler's thread. This method does not clear delayElapsed itself; resetShareState
     * does that before calling it.
     */
    public static void startDelay() {
        recycle();
        delayRunnable = new Runnable() {
            @Override
            public void run() {
                delayElapsed = true;
            }
        };
        mainHandler.postDelayed(delayRunnable, 3000);
    }

    /**
     * Cancels the pending timer without touching delayElapsed, so the flag keeps whatever value it
     * had.
     */
    public static void recycle() {
        if (delayRunnable != null) {
            mainHandler.removeCallbacks(delayRunnable);
            delayRunnable = null;
        }
    }
}
