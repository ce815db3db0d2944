// Stand-in for Account Kit's AccountKit: the account that the login screen (AccountKitActivity)
// signed in, kept for the process; getCurrentAccount answers at once.
package com.facebook.accountkit;

public class AccountKit {

    private static String currentAccessToken;
    private static Account currentAccount;

    /** Called by the login screen when it has logged in phoneNumber. */
    public static void logIn(String accessToken, String phoneNumber) {
        currentAccessToken = accessToken;
        currentAccount = new Account(phoneNumber);
    }

    public static String getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void getCurrentAccount(AccountKitCallback<Account> callback) {
        if (currentAccount == null) {
            callback.onError(new AccountKitError(AccountKitError.Type.NOT_LOGGED_IN));
        } else {
            callback.onSuccess(currentAccount);
        }
    }
}
