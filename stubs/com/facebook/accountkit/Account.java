// Stand-in for Account Kit's Account: the signed-in phone account.
package com.facebook.accountkit;

public class Account {

    private final String phoneNumber;

    Account(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /** The number itself (its toString() is the number). */
    public String getPhoneNumber() {
        return phoneNumber;
    }
}
