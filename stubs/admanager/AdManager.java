package admanager;

import android.os.Handler;
import android.os.Looper;

import aderror.AdError2;
import adlistener.InterstitialListener;

// Stand-in for IronSource's interstitial calls (renamed): a load answers through the main looper, loaded, or
// failed when adsdk.AdManager.init gave the interstitial no app key; a show answers opened, then closed, or
// onAdError when nothing is loaded.
public class AdManager {
    private static String appKey;
    private static InterstitialListener listener;
    private static boolean loaded;

    public static void init(String appKey) {
        AdManager.appKey = appKey;
    }

    public static void setListener(InterstitialListener listener) {
        AdManager.listener = listener;
    }

    public static boolean isLoaded() {
        return loaded;
    }

    public static void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = appKey != null;
            if (listener == null) return;
            if (loaded) listener.onAdLoaded();
            else listener.onAdFailedToLoad(new AdError2());
        });
    }

    public static void show(String placement) {
        boolean shown = loaded;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (!shown) {
                listener.onAdError(new AdError2());
                return;
            }
            listener.onAdOpened();
            listener.onAdClosed();
        });
    }
}
