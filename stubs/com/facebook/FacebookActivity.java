// Stand-in for the Facebook SDK's login screen: answers at once with the device's first
// "com.facebook.auth.login" account from AccountManager, or cancels when there is none.
package com.facebook;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

public class FacebookActivity extends Activity {

    public static final String ACCOUNT_TYPE = "com.facebook.auth.login";
    public static final String EXTRA_TOKEN = "access_token";
    public static final String EXTRA_USER_ID = "user_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account[] accounts = AccountManager.get(this).getAccountsByType(ACCOUNT_TYPE);
        if (accounts.length == 0) {
            setResult(RESULT_CANCELED);
        } else {
            String name = accounts[0].name;
            String userId = UUID.nameUUIDFromBytes((ACCOUNT_TYPE + ":" + name).getBytes(StandardCharsets.UTF_8)).toString();
            String token;
            try {
                // the token: the user's claims as base64url JSON (unsigned)
                token = Base64.getUrlEncoder().withoutPadding().encodeToString(new JSONObject()
                        .put("sub", userId).put("name", name).toString().getBytes(StandardCharsets.UTF_8));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_TOKEN, token).putExtra(EXTRA_USER_ID, userId));
        }
        finish();
    }
}
