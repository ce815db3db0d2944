// Stand-in for Firebase Auth's FirebaseAuth: signs in a credential that carries a token; the user
// stays signed in (kept in SharedPreferences) until signOut() signs out.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import com.google.android.gms.tasks.Task;

public class FirebaseAuth {

    private final SharedPreferences prefs;
    private FirebaseUser currentUser;

    public FirebaseAuth(Context context) {
        prefs = context.getSharedPreferences("firebase_auth", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token != null) {
            currentUser = new FirebaseUser(new AuthCredential(prefs.getString("provider", null), token));
        }
    }

    public static FirebaseAuth getInstance() {
        return FirebaseApp.getInstance().get(FirebaseAuth.class);
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** A failed task when the credential's token is empty or unreadable. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            currentUser = new FirebaseUser(credential);
        } catch (IllegalArgumentException e) {
            return Task.forError(e);
        }
        prefs.edit().putString("provider", credential.provider).putString("token", credential.token).apply();
        return Task.forResult(new AuthResult());
    }

    public void signOut() {
        currentUser = null;
        prefs.edit().clear().apply();
    }
}
