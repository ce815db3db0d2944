package directoffers;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

// Stand-in for Fyber's offer wall requester (renamed): start answers through the main looper with an intent to
// OfferWallActivity carrying the session's user id (extra "user_id"), or an error when no session was started
// (requests.OfferRequestBuilder.send starts it).
public class OfferManager {
    private static boolean sessionStarted;
    private static String sessionUser;

    private final OfferListener listener;

    private OfferManager(OfferListener listener) {
        this.listener = listener;
    }

    public static void startSession(String user) {
        sessionStarted = true;
        sessionUser = user;
    }

    public static OfferManager create(OfferListener listener) {
        return new OfferManager(listener);
    }

    public void start(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (sessionStarted) listener.onIntentReady(new Intent(activity, OfferWallActivity.class).putExtra("user_id", sessionUser));
            else listener.onError(new OfferError("No session started"));
        });
    }
}
