// Stand-in for the Audience Network's ad error: its kind and message.
package com.facebook.ads.internal.protocol;

public class a_2 {
  private final AdErrorType type;
  private final String message;

  public a_2(AdErrorType type, String message) {
    this.type = type;
    this.message = message;
  }

  public AdErrorType a() {
    return type;
  }

  public String b() {
    return message;
  }
}
