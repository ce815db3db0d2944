/*
 * Connects to Tapjoy when the provider is built and shows its offer placement on request. The
 * constructor sets the user id and connects with a flags table holding the user id and one fixed
 * entry. showOffer() works only once Tapjoy reports a connection: it refreshes the user id, raises
 * the loading dialog and requests a new placement. The placement listener shows content on a
 * successful request. It hides the dialog when content is shown or dismissed, or when the request
 * fails. On dismiss it also registers an earned-currency listener and queries the balance, both
 * with empty handlers.
 */
package app.offers;

import android.app.Activity;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJEarnedCurrencyListener;
import com.tapjoy.TJError;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

import app.strings.StringDecoder;
import com.belnotix.rewards.gift.wallet.AppState;
import util.Logger;

public class TapjoyOfferProvider extends BaseOfferProvider {

    private static final String TAG = StringDecoder.decode(new byte[]{}, "");

    public TapjoyOfferProvider(Activity activity) {
        super(activity);

        // Hashtable rejects null keys and values, so a null AppState.userId makes this put throw
        // before connect is reached.
        Hashtable<String, Object> connectFlags = new Hashtable<>();
        connectFlags.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        connectFlags.put(StringDecoder.decode(new byte[]{}, ""), AppState.userId);

        Tapjoy.setUserID(AppState.userId);
        // The connection is made with the Application, not the Activity, and its result is only
        // logged; showOffer() checks isConnected() on its own.
        Tapjoy.connect(activity.getApplication(), StringDecoder.decode(new byte[]{}, ""), connectFlags, new TJConnectListener() {
            @Override
            public void onConnectSuccess() {
                Logger.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onConnectFailure() {
                Logger.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    @Override
    public void showOffer() {
        super.showOffer();

        // If Tapjoy is not connected yet, the call does nothing: no dialog is shown and no retry
        // is scheduled.
        if(Tapjoy.isConnected()) {
            Tapjoy.setUserID(AppState.userId);
            showLoading();
            requestPlacement();
        }
    }

    private void requestPlacement() {
        // A new placement and listener are created on every call; the listener is passed in here,
        // so it is in place before requestContent() below.
        TJPlacement offerPlacement = Tapjoy.getPlacement(StringDecoder.decode(new byte[]{}, ""), new TJPlacementListener() {
            @Override
            public void onRequestSuccess(TJPlacement tjPlacement) {
                // Content is shown as soon as the request succeeds, without waiting for
                // onContentReady, which only logs.
                tjPlacement.showContent();
                Logger.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
                // A failed request hides the dialog raised in showOffer(); it is only logged and
                // not retried.
                hideLoading();
                Logger.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onContentReady(TJPlacement tjPlacement) {
                Logger.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onContentShow(TJPlacement tjPlacement) {
                hideLoading();
                Logger.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onContentDismiss(TJPlacement tjPlacement) {
                // The dialog is hidden here as well as in onContentShow, because hideLoading()
                // tolerates being called again.
                hideLoading();
                Logger.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

                // A new earned-currency listener is installed on each dismiss, replacing the one
                // set before; its body is empty.
                Tapjoy.setEarnedCurrencyListener(new TJEarnedCurrencyListener() {
                    @Override
                    public void onEarnedCurrency(String s, int i) {
                    }
                });

                // The balance query runs after each dismiss; both its success and failure handlers
                // ignore the result.
                Tapjoy.getCurrencyBalance(new TJGetCurrencyBalanceListener() {
                    @Override
                    public void onGetCurrencyBalanceResponse(String currencyName, int balance) {
                    }

                    @Override
                    public void onGetCurrencyBalanceResponseFailure(String error) {
                    }
                });
            }

            @Override
            public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {
                Logger.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {
                Logger.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }
        });

        // This call starts the request; the listener callbacks above follow from it.
        offerPlacement.requestContent();
    }
}
