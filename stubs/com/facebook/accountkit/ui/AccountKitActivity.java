// Stand-in for Account Kit's phone login screen: answers at once with the SIM's line number
// (TelephonyManager.getLine1Number(), which needs READ_PHONE_STATE), or cancels when there is none.
// Its result is an AccountKitLoginResult under the extra "" (the name is hidden in this build).
package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;

import java.util.UUID;

public class AccountKitActivity extends Activity {

    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "AccountKitConfiguration";
    public static final String RESULT_KEY = "";

    public enum ResponseType {
        TOKEN
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!(getIntent().getSerializableExtra(ACCOUNT_KIT_ACTIVITY_CONFIGURATION) instanceof AccountKitConfiguration)) {
            answer(RESULT_CANCELED, new AccountKitLoginResult(null, AccountKitError.Type.NO_CONFIGURATION, false));
            return;
        }
        String number;
        try {
            number = getSystemService(TelephonyManager.class).getLine1Number();
        } catch (SecurityException e) {
            answer(RESULT_CANCELED, new AccountKitLoginResult(null, AccountKitError.Type.PERMISSION_DENIED, false));
            return;
        }
        if (TextUtils.isEmpty(number)) {
            answer(RESULT_CANCELED, new AccountKitLoginResult(null, null, true));
            return;
        }
        String token = UUID.randomUUID().toString();
        AccountKit.logIn(token, number);
        answer(RESULT_OK, new AccountKitLoginResult(token, null, false));
    }

    private void answer(int resultCode, AccountKitLoginResult result) {
        setResult(resultCode, new Intent().putExtra(RESULT_KEY, result));
        finish();
    }
}
