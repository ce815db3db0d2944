// Stand-in for the Audience Network's placement: the server's response for it and its clear-text policy.
package com.facebook.ads.internal.b;

import com.facebook.ads.internal.m.PlacementResponse;
import com.facebook.ads.internal.t.ClearTextPolicy;

public class AdPlacement {
  public final PlacementResponse response;
  public final ClearTextPolicy clearTextPolicy;

  public AdPlacement(PlacementResponse response, ClearTextPolicy clearTextPolicy) {
    this.response = response;
    this.clearTextPolicy = clearTextPolicy;
  }
}
