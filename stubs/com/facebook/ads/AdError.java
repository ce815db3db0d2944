package com.facebook.ads;

// Stand-in for Audience Network's AdError: an error code and message.
public class AdError {
    static final AdError NO_PLACEMENT = new AdError(1001, "No placement id");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
