// Stand-in for Firebase Instance ID: a token made once per install and kept in SharedPreferences;
// making it tells the app's INSTANCE_ID_EVENT service (FirebaseInstanceIdService.onTokenRefresh()).
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstanceId {

    public static final String ACTION_TOKEN_REFRESH = "com.google.firebase.INSTANCE_ID_EVENT";

    private final Context context;
    private final SharedPreferences prefs;

    public FirebaseInstanceId(Context context) {
        this.context = context.getApplicationContext();
        prefs = context.getSharedPreferences("firebase_iid", Context.MODE_PRIVATE);
    }

    public static FirebaseInstanceId getInstance() {
        return FirebaseApp.getInstance().get(FirebaseInstanceId.class);
    }

    public synchronized String getToken() {
        String token = prefs.getString("token", null);
        if (token == null) {
            // The token is made locally at once, whereas the real getToken can return null while a
            // token is still being fetched.
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
            context.startService(new Intent(ACTION_TOKEN_REFRESH).setPackage(context.getPackageName()));
        }
        return token;
    }
}
