package dd;

import android.os.Handler;
import android.os.Looper;

import dh.b_2;
import di.l_2;

// Stand-in for IronSource's rewarded video calls (renamed): the video loads once adsdk.AdManager.init gives it its
// app key, and again after each show; availability (G) answers through the main looper, false when the key is null.
// A show (eS) answers opened, the reward, then closed, or the show error (e) when no video is available.
public class r_2 {
    private static String appKey;
    private static dj.r_2 listener;
    private static boolean available;

    public static void init(String appKey) {
        r_2.appKey = appKey;
        new Handler(Looper.getMainLooper()).post(() -> {
            available = r_2.appKey != null;
            if (listener != null) listener.G(available);
        });
    }

    public static void a(dj.r_2 listener) {
        r_2.listener = listener;
    }

    public static boolean Ad() {
        return available;
    }

    public static void eS(String placement) {
        boolean shown = available;
        available = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (!shown) {
                listener.e(new b_2());
                return;
            }
            listener.onRewardedVideoAdOpened();
            listener.a(new l_2());
            listener.onRewardedVideoAdClosed();
            init(appKey);
        });
    }
}
