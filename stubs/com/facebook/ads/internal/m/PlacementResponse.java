// Stand-in for the Audience Network's placement response: the ad it serves.
package com.facebook.ads.internal.m;

public class PlacementResponse {
  private final AdDefinition ad;

  public PlacementResponse(AdDefinition ad) {
    this.ad = ad;
  }

  public AdDefinition getAd() {
    return ad;
  }
}
