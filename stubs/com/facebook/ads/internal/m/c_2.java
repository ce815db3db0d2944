// Stand-in for the Audience Network's placement response: the ad it serves.
package com.facebook.ads.internal.m;

public class c_2 {
  private final a_2 ad;

  public c_2(a_2 ad) {
    this.ad = ad;
  }

  public a_2 a() {
    return ad;
  }
}
