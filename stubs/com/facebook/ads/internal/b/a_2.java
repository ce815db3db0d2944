// Stand-in for the Audience Network's placement: the server's response for it and its clear-text policy.
package com.facebook.ads.internal.b;

import com.facebook.ads.internal.m.PlacementResponse;
import com.facebook.ads.internal.t.d_2;

public class a_2 {
  public final PlacementResponse a;
  public final d_2 h;

  public a_2(PlacementResponse response, d_2 clearTextPolicy) {
    this.a = response;
    this.h = clearTextPolicy;
  }
}
