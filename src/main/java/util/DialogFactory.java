/*
 * Creates dialogs for an Activity. The loading dialog is a cancelable ProgressDialog that is
 * already shown and is returned so the caller can dismiss it; showProgress is the same call.
 * showMessage shows an alert whose OK button only closes it.
 */
package util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;

public class DialogFactory {

    public static Dialog createLoadingDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    public static Dialog showProgress(Activity activity) {
        return createLoadingDialog(activity);
    }

    public static void showMessage(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
