// Stand-in for Google Sign-In's GoogleSignInOptions (obfuscated builder members).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    /** The default sign-in options. */
    public static final GoogleSignInOptions Qa = new GoogleSignInOptions(null, false);

    final String serverClientId;
    final boolean requestEmail;

    GoogleSignInOptions(String serverClientId, boolean requestEmail) {
        this.serverClientId = serverClientId;
        this.requestEmail = requestEmail;
    }

    public static class Builder {
        private String serverClientId;
        private boolean requestEmail;

        public Builder(GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
            requestEmail = options.requestEmail;
        }

        /** requestIdToken: an id token for this server client id. */
        public Builder bC(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        /** requestEmail */
        public Builder lL() {
            requestEmail = true;
            return this;
        }

        /** build */
        public GoogleSignInOptions lN() {
            return new GoogleSignInOptions(serverClientId, requestEmail);
        }
    }
}
