// Stand-in for Google Sign-In's GoogleSignIn: reads the result of GoogleSignInActivity.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;

import com.google.android.gms.tasks.Task;

public class GoogleSignIn {

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /** A task that failed with ApiException when the screen gave no account (cancelled). */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String id = data == null ? null : data.getStringExtra(GoogleSignInActivity.EXTRA_ID);
        if (id == null) {
            return Task.forError(new ApiException("sign-in cancelled: no Google account"));
        }
        return Task.forResult(new GoogleSignInAccount(id, data.getStringExtra(GoogleSignInActivity.EXTRA_ID_TOKEN)));
    }
}
