/*
 * Gathers small device helpers: screen size and density readings, dp-to-pixel conversion, string
 * and boolean settings kept in the default SharedPreferences, a whitespace normaliser, a label for
 * the active network, and checks for proxy properties or VPN-like interfaces. The four preference
 * methods share the static prefs field, which the first call given a non-null Context fills and
 * every later call reuses. The static int arrays at the end are ready-made state sets for Android
 * state lists.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Properties;

import app.strings.StringDecoder;

public class DeviceUtils {
    /**
     * Stays null until a preference method gets a non-null Context, and is never reset afterwards.
     */
    private static SharedPreferences prefs;

    private static final String prefsName = StringDecoder.decode(new byte[]{}, "");

    /**
     * Returns the shorter screen side in pixels. In portrait or landscape it takes the smaller of
     * width and height, so a 1080x2340 screen gives 1080 either way. For any other orientation
     * value it returns widthPixels without comparing.
     */
    public static int getShortSide(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (Configuration.ORIENTATION_PORTRAIT == resources.getConfiguration().orientation) {
            return displayMetrics.heightPixels > displayMetrics.widthPixels ? displayMetrics.widthPixels : displayMetrics.heightPixels;
        } else if (Configuration.ORIENTATION_LANDSCAPE == resources.getConfiguration().orientation) {
            return displayMetrics.widthPixels > displayMetrics.heightPixels ? displayMetrics.heightPixels : displayMetrics.widthPixels;
        } else {
            return displayMetrics.widthPixels;
        }
    }

    public static int getDensityDpi(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        return displayMetrics.densityDpi;
    }

    public static void saveString(Context context, String key, String value) {
        // A null Context makes the save a no-op instead of throwing, and the caller gets no signal
        // that nothing was stored.
        if (context == null) {
            return;
        }
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getString right after sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
        prefs.edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return prefs.getString(key, defaultValue);
    }

    /**
     * defaultValue is unboxed for getBoolean, so it must be non-null whenever context is non-null;
     * with a null context it is returned as given.
     */
    public static Boolean getBoolean(Context context, String key, Boolean defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return prefs.getBoolean(key, defaultValue);
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds dp times density to the nearest pixel: 16 dp at density 2.75 gives 44.0, so 44;
        // 10 dp gives 27.5, so 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Null or empty input returns an empty string, never null. Otherwise every match of a decoded
     * regex becomes a single space and the ends are trimmed.
     */
    public static String normalizeSpaces(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str.replaceAll(StringDecoder.decode(new byte[]{}, ""), " ").trim();
    }

    /**
     * A null context or a missing ConnectivityManager returns an empty string. With no active
     * network, and for Wi-Fi or any type other than mobile, a fixed decoded label comes back.
     * Mobile returns the network's extra info after space normalisation.
     */
    public static String getNetworkName(final Context context) {
        if (context == null) {
            return "";
        }
        final ConnectivityManager connManager = context.getSystemService(ConnectivityManager.class);
        if (null == connManager) {
            return "";
        }

        NetworkInfo info = connManager.getActiveNetworkInfo();
        if (info != null) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return StringDecoder.decode(new byte[]{}, "");
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                String name = info.getExtraInfo();
                if (name != null) {
                    name = DeviceUtils.normalizeSpaces(name);
                }
                // Catches both a null extra info and one that normalises to empty, replacing it
                // with a fixed decoded label.
                if (TextUtils.isEmpty(name)) {
                    return StringDecoder.decode(new byte[]{}, "");
                }
                return name;
            } else {
                return StringDecoder.decode(new byte[]{}, "");
            }
        }
        return StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Reads four system properties by decoded names. Any one being present, even with an empty
     * value, makes this return true, so only JVM-wide properties are checked.
     */
    public static boolean isProxy() {
        Properties properties = System.getProperties();
        String firstProperty = properties.getProperty(StringDecoder.decode(new byte[]{}, ""));
        String secondProperty = properties.getProperty(StringDecoder.decode(new byte[]{}, ""));
        String thirdProperty = properties.getProperty(StringDecoder.decode(new byte[]{}, ""));
        String fourthProperty = properties.getProperty(StringDecoder.decode(new byte[]{}, ""));
        return firstProperty != null || secondProperty != null || thirdProperty != null || fourthProperty != null;
    }
    /**
     * Walks every network interface name. It returns true on the first name that contains either
     * of two decoded substrings or equals a third.
     */
    public static boolean isVPN() {
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            while (niList.hasMoreElements()){
                String name = niList.nextElement().getName();
                // A null name becomes an empty string so the contains and equals calls below
                // cannot throw.
                if (name == null) {
                    name = "";
                }
                if(name.contains(StringDecoder.decode(new byte[]{}, "")) || name.equals(StringDecoder.decode(new byte[]{}, "")) || name.contains(StringDecoder.decode(new byte[]{}, ""))){
                    return true;
                }
            }
            return false;
        } catch (SocketException e) {
            Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            return false;
        }
    }

    /**
     * An empty state set matches any state, so it normally goes last in a state list as the
     * default entry. All these arrays are public and mutable and shared by every caller.
     */
    public static int[] emptyState = new int[]{};
    public static int[] statePressedEnabled = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static int[] statePressed = new int[]{android.R.attr.state_pressed};
    public static int[] stateSelected = new int[]{android.R.attr.state_selected};
    public static int[] stateChecked = new int[]{android.R.attr.state_checked};
    /**
     * The negated attribute id matches when state_enabled is false.
     */
    public static int[] stateDisabled = new int[]{-android.R.attr.state_enabled};
    public static int[] stateEnabled = new int[]{android.R.attr.state_enabled};
}
