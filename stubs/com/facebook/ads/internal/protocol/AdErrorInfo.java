// Stand-in for the Audience Network's ad error: its kind and message.
package com.facebook.ads.internal.protocol;

public class AdErrorInfo {
  private final AdErrorType type;
  private final String message;

  public AdErrorInfo(AdErrorType type, String message) {
    this.type = type;
    this.message = message;
  }

  public AdErrorType getErrorType() {
    return type;
  }

  public String getMessage() {
    return message;
  }
}
