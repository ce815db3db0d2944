// Stand-in for Firebase Auth's FirebaseUser: made from the claims that the credential's token carries
// (the stand-in sign-in screens issue tokens as base64url JSON: sub, name, email, picture).
package com.google.firebase.auth;

import android.net.Uri;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

public class FirebaseUser {

    private final String providerId;
    private final JSONObject claims;

    /** Throws IllegalArgumentException when the token is empty or carries no subject. */
    FirebaseUser(AuthCredential credential) {
        try {
            providerId = credential.provider;
            claims = new JSONObject(new String(Base64.getUrlDecoder().decode(credential.token), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalArgumentException("invalid credential token", e);
        }
        if (claims.optString("sub").isEmpty()) {
            throw new IllegalArgumentException("credential token carries no user");
        }
    }

    public String getProviderId() {
        return providerId;
    }

    public String getDisplayName() {
        return claims.optString("name", null);
    }

    public String getEmail() {
        return claims.optString("email", null);
    }

    public Uri getPhotoUrl() {
        String picture = claims.optString("picture", null);
        return picture == null ? null : Uri.parse(picture);
    }

    /** One id per provider and provider user. */
    public String getUid() {
        return UUID.nameUUIDFromBytes((providerId + ":" + claims.optString("sub")).getBytes(StandardCharsets.UTF_8)).toString();
    }

    /** The provider's own id of the user. */
    public String tL() {
        return claims.optString("sub");
    }
}
