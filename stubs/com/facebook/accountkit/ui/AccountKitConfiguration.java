// Stand-in for Account Kit's AccountKitConfiguration: what the login screen is asked to do.
package com.facebook.accountkit.ui;

import java.io.Serializable;

/**
 * The stub login screen only checks that a configuration is present and never reads these fields,
 * so receiveSMS changes nothing here.
 */
public class AccountKitConfiguration implements Serializable {

    final LoginType loginType;
    final AccountKitActivity.ResponseType responseType;
    final boolean receiveSMS;

    AccountKitConfiguration(LoginType loginType, AccountKitActivity.ResponseType responseType, boolean receiveSMS) {
        this.loginType = loginType;
        this.responseType = responseType;
        this.receiveSMS = receiveSMS;
    }

    public static class AccountKitConfigurationBuilder {
        private final LoginType loginType;
        private final AccountKitActivity.ResponseType responseType;
        private boolean receiveSMS;

        public AccountKitConfigurationBuilder(LoginType loginType, AccountKitActivity.ResponseType responseType) {
            this.loginType = loginType;
            this.responseType = responseType;
        }

        public AccountKitConfigurationBuilder setReceiveSMS(boolean receiveSMS) {
            this.receiveSMS = receiveSMS;
            return this;
        }

        public AccountKitConfiguration build() {
            return new AccountKitConfiguration(loginType, responseType, receiveSMS);
        }
    }
}
