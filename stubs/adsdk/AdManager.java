package adsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.IronSource;

import adsdk.error.AdError;
import adsdk.listener.OfferwallCallbacks;

// Stand-in for IronSource's main class (renamed): init hands each ad unit its app key (the interstitial to
// admanager.AdManager, the rewarded video to IronSource); the offer wall is available once its init has answered
// through the main looper with a key that is not null, and opens OfferwallActivity for the user id set.
public class AdManager {
    public enum AdUnit { INTERSTITIAL, REWARDED_VIDEO, OFFERWALL }

    private static Activity activity;
    private static String userId;
    private static boolean offerwallAvailable;
    private static OfferwallCallbacks offerwallListener;

    // Nothing to configure in the stand-in.
    public static void configure(Activity activity, boolean enabled) {
    }

    public static void setUserId(String userId) {
        AdManager.userId = userId;
    }

    public static void setOfferwallListener(OfferwallCallbacks listener) {
        offerwallListener = listener;
    }

    public static void init(Activity activity, String appKey, AdUnit unit) {
        AdManager.activity = activity;
        if (unit == AdUnit.INTERSTITIAL) {
            admanager.AdManager.init(appKey);
        } else if (unit == AdUnit.REWARDED_VIDEO) {
            IronSource.init(appKey);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> {
                offerwallAvailable = appKey != null;
                if (offerwallListener != null) offerwallListener.onAvailabilityChanged(offerwallAvailable);
            });
        }
    }

    public static boolean isOfferwallAvailable() {
        return offerwallAvailable;
    }

    public static void showOfferwall() {
        if (offerwallAvailable) activity.startActivity(new Intent(activity, OfferwallActivity.class).putExtra("user_id", userId));
        boolean shown = offerwallAvailable;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (offerwallListener == null) return;
            if (shown) offerwallListener.onOpened();
            else offerwallListener.onShowFailed(new AdError("Offer wall not available"));
        });
    }
}
