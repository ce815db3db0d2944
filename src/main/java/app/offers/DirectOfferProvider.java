/*
 * Opens the direct offer wall. showOffer() first sends an offer request carrying the app id, the
 * current user id and the token. It then asks OfferManager for an intent, starts that intent's
 * activity when it is ready, and on an error logs the description. Neither path calls
 * showLoading() here, so hideLoading() only affects a dialog raised earlier through the base
 * class.
 */
package app.offers;

import android.app.Activity;
import android.content.Intent;

import directoffers.OfferError;
import directoffers.OfferListener;
import directoffers.OfferManager;
import app.setup.TrackingKeys;
import app.strings.StringDecoder;
import com.belnotix.rewards.gift.wallet.AppState;
import util.Logger;
import requests.OfferRequestBuilder;

public class DirectOfferProvider extends BaseOfferProvider {

    public DirectOfferProvider(Activity activity) {
        super(activity);
    }

    @Override
    public void showOffer() {
        super.showOffer();

        // The request is built fresh on each call, so it carries whatever AppState.userId holds at
        // that moment.
        OfferRequestBuilder.create(TrackingKeys.offerWallAppId, activity)
                .setUser(AppState.userId)
                .setValue(TrackingKeys.offerWallSecurityToken)
                .send();

        OfferManager.create(new OfferListener() {
            @Override
            public void onIntentReady(Intent offerIntent) {
                activity.startActivity(offerIntent);
                // The loading dialog is hidden after the offer activity has been started, not
                // before.
                hideLoading();

                Logger.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onError(OfferError offerError) {
                hideLoading();

                Logger.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + offerError.getDescription());
            }
        }).start(activity);
    }
}
