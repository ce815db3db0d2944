// Stand-in for the Facebook SDK's LoginManager: starts FacebookActivity for logInWithReadPermissions result under
// REQUEST_CODE and hands that result to the callback registered with the CallbackManager.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

public class LoginManager {

    /** The request code of the login screen (chosen apart from the app's own codes 2 and 3). */
    public static final int REQUEST_CODE = 0xFB01;

    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerHandler(REQUEST_CODE, new CallbackManager.ResultHandler() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    callback.onCancel();
                    return;
                }
                String token = data == null ? null : data.getStringExtra(FacebookActivity.EXTRA_TOKEN);
                String userId = data == null ? null : data.getStringExtra(FacebookActivity.EXTRA_USER_ID);
                if (resultCode != Activity.RESULT_OK || token == null || userId == null) {
                    callback.onError(new FacebookException("login failed: no access token in the result"));
                    return;
                }
                AccessToken accessToken = new AccessToken(token, userId);
                AccessToken.setCurrentAccessToken(accessToken);
                callback.onSuccess(new LoginResult(accessToken));
            }
        });
    }

    /** The permissions are not checked by this stand-in. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(activity, FacebookActivity.class), REQUEST_CODE);
    }
}
