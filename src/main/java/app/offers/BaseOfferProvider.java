/*
 * Base for offer-wall providers: holds the host activity and one loading dialog that subclasses
 * raise with showLoading() and drop with hideLoading() from SDK callbacks.
 */
package app.offers;

import android.app.Activity;
import android.app.Dialog;

import util.DialogFactory;

public abstract class BaseOfferProvider {
    public Activity activity;
    private Dialog mDialog;

    public BaseOfferProvider(Activity activity) {
        this.activity = activity;
    }

    public void showOffer() {}

    public void showLoading() {
        // Any current dialog is dismissed before mDialog is replaced, so the earlier one is not
        // left on screen.
        hideLoading();
        mDialog = createDialog();
    }

    public void hideLoading() {
        if(mDialog != null) {
            // Exceptions from dismiss are swallowed. mDialog is not cleared, so repeated calls
            // dismiss the same dialog again.
            try {
                mDialog.dismiss();
            } catch (Exception ignore) {
            }
        }
    }

    private Dialog createDialog() {
        return DialogFactory.createLoadingDialog(activity);
    }
}
