// Stand-in for Account Kit's AccountKitLoginResult: what the login screen returns.
package com.facebook.accountkit;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountKitLoginResult implements Parcelable {

    /**
     * The token is only parcelled: nothing here returns it, while Account Kit's result hands it
     * out through getAccessToken().
     */
    private final String accessToken;
    private final AccountKitError.Type errorType;
    private final boolean cancelled;

    public AccountKitLoginResult(String accessToken, AccountKitError.Type errorType, boolean cancelled) {
        this.accessToken = accessToken;
        this.errorType = errorType;
        this.cancelled = cancelled;
    }

    public AccountKitError getError() {
        return errorType == null ? null : new AccountKitError(errorType);
    }

    public boolean wasCancelled() {
        return cancelled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken);
        dest.writeString(errorType == null ? null : errorType.name());
        dest.writeInt(cancelled ? 1 : 0);
    }

    public static final Creator<AccountKitLoginResult> CREATOR = new Creator<AccountKitLoginResult>() {
        @Override
        public AccountKitLoginResult createFromParcel(Parcel in) {
            String token = in.readString();
            String type = in.readString();
            return new AccountKitLoginResult(token, type == null ? null : AccountKitError.Type.valueOf(type), in.readInt() == 1);
        }

        @Override
        public AccountKitLoginResult[] newArray(int size) {
            return new AccountKitLoginResult[size];
        }
    };
}
