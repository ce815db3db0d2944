/*
 * Drives the ironSource-based offer wall through the AdManager wrapper. The constructor configures
 * the SDK, sets the user, initialises only the OFFERWALL unit and registers this object as its
 * listener. showOffer() raises the loading dialog and opens the wall only when one is available.
 * Every SDK callback except onAvailabilityChanged(false) hides that dialog.
 */
package app.offers;

import android.app.Activity;

import com.ironsource.adapters.supersonicads.SupersonicConfig;

import adsdk.AdManager;
import adsdk.error.AdError;
import adsdk.listener.OfferwallCallbacks;

import app.strings.StringDecoder;
import com.belnotix.rewards.gift.wallet.AppState;
import util.Logger;

public class SupersonicOfferProvider extends BaseOfferProvider implements OfferwallCallbacks {

    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    public SupersonicOfferProvider(Activity activity) {
        super(activity);

        // Configuration and setUserId run before init, so the SDK starts with client-side
        // callbacks off and the user already set.
        AdManager.configure(activity, true);
        SupersonicConfig.getConfigObj().setClientSideCallbacks(false);
        AdManager.setUserId(AppState.userId);
        String appKey = StringDecoder.decode(new byte[]{}, "");
        AdManager.init(activity, appKey, AdManager.AdUnit.OFFERWALL);

        AdManager.setOfferwallListener(this);
    }

    @Override
    public void showOffer() {
        super.showOffer();

        // The user id is set again here so that a change to AppState.userId after construction
        // reaches the SDK.
        AdManager.setUserId(AppState.userId);
        // When no offer wall is available, nothing happens: no dialog and no error log.
        if(AdManager.isOfferwallAvailable()) {
            showLoading();
            AdManager.showOfferwall();
        }
    }

    @Override
    public void onAvailabilityChanged(boolean adAvailable) {
        // Only a change to available hides the dialog; losing availability leaves it as it is.
        if (adAvailable) {
            hideLoading();
        }
    }

    @Override
    public void onOpened() {
        hideLoading();
    }

    @Override
    public void onShowFailed(AdError ironSourceError) {
        hideLoading();
        Logger.v(TAG, StringDecoder.decode(new byte[]{}, "") + ironSourceError.getErrorMessage());
    }

    @Override
    public boolean onCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
        // Returns true for every credit event, whatever the amounts or flag.
        hideLoading();

        return true;
    }

    @Override
    public void onCreditsFailed(AdError ironSourceError) {
        Logger.v(TAG, StringDecoder.decode(new byte[]{}, "") + ironSourceError.getErrorMessage());

        hideLoading();
    }

    @Override
    public void onClosed() {
        hideLoading();
    }
}
