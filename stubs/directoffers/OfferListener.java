package directoffers;

import android.content.Intent;

// Stand-in for Fyber's request callback (renamed): the offer wall's intent, or an error.
public interface OfferListener {
    void onIntentReady(Intent intent);
    void onError(OfferError error);
}
