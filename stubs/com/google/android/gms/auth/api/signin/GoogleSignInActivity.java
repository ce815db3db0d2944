// Stand-in for Google Sign-In's sign-in screen: answers at once with the device's first
// "com.google" account from AccountManager, or cancels when there is none.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

public class GoogleSignInActivity extends Activity {

    public static final String ACCOUNT_TYPE = "com.google";
    static final String EXTRA_CLIENT_ID = "client_id";
    static final String EXTRA_REQUEST_EMAIL = "request_email";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_ID_TOKEN = "id_token";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account[] accounts = AccountManager.get(this).getAccountsByType(ACCOUNT_TYPE);
        if (accounts.length == 0) {
            setResult(RESULT_CANCELED);
        } else {
            // The id is a name-based UUID of the account name, not the account id that real Google
            // Sign-In returns.
            String id = UUID.nameUUIDFromBytes((ACCOUNT_TYPE + ":" + accounts[0].name).getBytes(StandardCharsets.UTF_8)).toString();
            Intent data = new Intent().putExtra(EXTRA_ID, id);
            String clientId = getIntent().getStringExtra(EXTRA_CLIENT_ID);
            if (!TextUtils.isEmpty(clientId)) {
                data.putExtra(EXTRA_ID_TOKEN, idToken(clientId, id, accounts[0].name));
            }
            setResult(RESULT_OK, data);
        }
        finish();
    }

    /** The id token: the account's claims as base64url JSON (unsigned; nothing here checks signatures). */
    private String idToken(String clientId, String id, String name) {
        try {
            JSONObject claims = new JSONObject().put("aud", clientId).put("sub", id).put("name", name);
            if (getIntent().getBooleanExtra(EXTRA_REQUEST_EMAIL, false)) {
                claims.put("email", name);
            }
            // Real Google id tokens are signed JWTs with a header, payload and signature; this
            // gives only a base64url JSON payload.
            return Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
