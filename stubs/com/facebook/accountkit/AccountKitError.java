// Stand-in for Account Kit's AccountKitError.
package com.facebook.accountkit;

/**
 * Carries only a type, without Account Kit's detail error code or user-facing message.
 */
public class AccountKitError {

    public enum Type {
        NO_CONFIGURATION("the login screen was started without a configuration"),
        PERMISSION_DENIED("reading the phone number needs the phone permission"),
        NOT_LOGGED_IN("no account is logged in");

        private final String message;

        Type(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    private final Type type;

    public AccountKitError(Type type) {
        this.type = type;
    }

    public Type getErrorType() {
        return type;
    }
}
