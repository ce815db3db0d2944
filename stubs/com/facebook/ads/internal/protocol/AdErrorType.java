// Stand-in for the Audience Network's error kinds.
package com.facebook.ads.internal.protocol;

public enum AdErrorType {
  NETWORK_ERROR(1),
  NO_FILL(2),
  CLEAR_TEXT_SUPPORT_NOT_ALLOWED(3);

  private final int code;

  AdErrorType(int code) {
    this.code = code;
  }

  public int getErrorCode() {
    return code;
  }
}
