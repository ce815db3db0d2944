/*
 * When Firebase issues a new instance token, fetches the current token and writes it to the
 * verbose log after a fixed prefix.
 */
package com.pelveno.upush;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import app.strings.StringDecoder;
import util.Logger;

public class FirebaseInstanceIDService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        String token = FirebaseInstanceId.getInstance().getToken();
        Logger.verbose(StringDecoder.decode(new byte[]{}, "") + token);
    }
}
