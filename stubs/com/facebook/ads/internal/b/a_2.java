// Stand-in for the Audience Network's placement: the server's response for it and its clear-text policy.
package com.facebook.ads.internal.b;

import com.facebook.ads.internal.m.PlacementResponse;
import com.facebook.ads.internal.t.ClearTextPolicy;

public class a_2 {
  public final PlacementResponse a;
  public final ClearTextPolicy h;

  public a_2(PlacementResponse response, ClearTextPolicy clearTextPolicy) {
    this.a = response;
    this.h = clearTextPolicy;
  }
}
