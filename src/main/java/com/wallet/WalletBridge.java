/*
 * Static helpers the game calls by name, which the UnProguard marker keeps. Each call that needs a
 * context reads AppGlobals.activity afresh, so AppGlobals.init must run first and the latest
 * activity passed there is the one used. Calls that touch the UI run their work through
 * runOnUiThread; the rest run on the caller's thread and return device, app or storage values
 * directly.
 */
package com.wallet;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.belnotix.rewards.gift.wallet.App;
import com.google.firebase.iid.FirebaseInstanceId;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;

import util.AnalyticsHelper;
import util.DeviceUtils;
import util.Logger;
import util.ShareHelper;

/**
 * The system calls of the bridge, on the activity AppGlobals keeps.
 */
public class WalletBridge implements UnProguard {

    private static Activity activity() {
        // Null before AppGlobals.init, in which case any call that uses it throws
        // NullPointerException.
        return AppGlobals.activity;
    }

    public static void logV(String msg) {
        Logger.v(msg);
    }

    public static void logD(String msg) {
        Logger.d(msg);
    }

    public static void toast(final String msg) {
        // runOnUiThread runs the toast at once when already on the UI thread and posts it from any
        // other thread.
        activity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void update(String url) {
        // An update opens the given URL like any web page.
        openWebPage(url);
    }

    public static void openWebPage(String url) {
        // With no app able to handle the URI, startActivity throws ActivityNotFoundException to
        // the caller.
        activity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openAppInGooglePlay(String packageName) {
        // The market scheme hands the package's details page to the store app.
        openWebPage("market://details?id=" + packageName);
    }

    public static boolean isRoot() {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/data/local/bin/", "/data/local/xbin/"}) {
            // True as soon as an su file exists in any listed directory; otherwise the build tags
            // decide.
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        // Null tags give false.
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    public static boolean isVPN() {
        return DeviceUtils.isVPN();
    }

    public static boolean isProxy() {
        return DeviceUtils.isProxy();
    }

    public static String aid() {
        return Settings.Secure.getString(activity().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String umid() {
        return UMConfigure.getUMIDString(activity());
    }

    public static String hash() {
        try {
            Signature[] signatures = activity().getPackageManager()
                    .getPackageInfo(activity().getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // An app with no signatures, or any exception on the way, gives an empty string.
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray())) {
                // Two lowercase hex digits per byte, negative bytes included: 10 gives "0a" and -1
                // gives "ff", so the SHA-1 result is 40 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String ver() {
        return App.VERSION_NAME;
    }

    public static int ver_code() {
        return App.VERSION_CODE;
    }

    public static String lang() {
        // Only the language code of the default locale, such as "en", with no country.
        return Locale.getDefault().getLanguage();
    }

    public static String dev_fac() {
        return Build.MANUFACTURER;
    }

    public static String dev_model() {
        return Build.MODEL;
    }

    public static String network() {
        return DeviceUtils.getNetworkName(activity());
    }

    public static String channel() {
        return UMConfigure.getChannel();
    }

    public static void oneKeyShare(final String text) {
        activity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Keeps the boolean that share returns in ShareHelper's static flag.
                ShareHelper.shareEnabled = ShareHelper.share(activity(), null, text);
            }
        });
    }

    public static String getString(String key, String defaultValue) {
        return DeviceUtils.getString(activity(), key, defaultValue);
    }

    public static void putString(String key, String value) {
        DeviceUtils.saveString(activity(), key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return DeviceUtils.getBoolean(activity(), key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        DeviceUtils.saveBoolean(activity(), key, value);
    }

    public static void exit() {
        // Finishes only the current activity.
        activity().finish();
    }

    public static void copy(final String text) {
        activity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareHelper.copyToClipboard(activity(), text, null);
            }
        });
    }

    public static void onEvent(String tag) {
        AnalyticsHelper.logEvent(activity(), tag);
    }

    public static void onEventParam(String tag, String value) {
        AnalyticsHelper.logEventWithValue(activity(), tag, value);
    }

    public static void onEventTime(String tag, int value) {
        // Sends an empty parameter map alongside the value.
        AnalyticsHelper.onEventValue(activity(), tag, new HashMap<String, String>(), value);
    }

    public static String getFirebaseToken() {
        return FirebaseInstanceId.getInstance().getToken();
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            // Flag 0 asks for no extra package details; only whether the lookup throws
            // NameNotFoundException matters.
            activity().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
