// Stand-in for the Audience Network's ad controller base: loads a placement through its adapter, tells a listener.
package com.facebook.ads.internal.b;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.security.NetworkSecurityPolicy;

import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.adapters.DisplayAdAdapter;
import com.facebook.ads.internal.m.AdDefinition;
import com.facebook.ads.internal.m.PlacementResponse;
import com.facebook.ads.internal.protocol.AdErrorInfo;
import com.facebook.ads.internal.protocol.AdErrorType;

import java.util.HashMap;
import java.util.Map;

public abstract class c_2 {
  /** What the controller tells its owner. */
  public interface Listener {
    /** An ad is ready to display. */
    void a(AdAdapter ad);

    /** The load ended without an ad. */
    void a(AdErrorInfo error);

    /** The ad was clicked. */
    void a();
  }

  protected final Context b;
  protected Listener c;
  /** The adapter being loaded. */
  protected AdAdapter e;
  /** The loaded adapter. */
  protected AdAdapter f;
  /** The placement id. */
  protected String g;
  /** The placement. */
  protected final AdPlacement h;
  private final Handler handler = new Handler(Looper.getMainLooper());

  protected c_2(Context context, AdPlacement placement) {
    this.b = context;
    this.h = placement;
  }

  /** Shows the loaded ad. */
  protected abstract void a();

  protected abstract void a(AdAdapter adapter, PlacementResponse response, AdDefinition ad, Map<String, Object> extras);

  /** Loads the placement: its clear-text policy, then its ad through the adapter made for it. */
  protected void a(String placementId) {
    this.g = placementId;
    AdErrorInfo error = c();
    if (error != null) {
      a(error);
      return;
    }
    // the stand-in serves every placement's ad with its display adapter
    this.e = new DisplayAdAdapter();
    a(this.e, this.h.response, this.h.response.getAd(), new HashMap<String, Object>());
  }

  protected void a(AdErrorInfo error) {
    if (this.c != null)
      this.c.a(error);
  }

  /** Releases an adapter. */
  protected void a(AdAdapter adapter) {
    if (adapter == null)
      return;
    adapter.onDestroy();
    if (adapter == this.e)
      this.e = null;
    if (adapter == this.f)
      this.f = null;
  }

  /** The error that the placement's clear-text policy raises, or null. */
  AdErrorInfo c() {
    return null;
  }

  /** Whether the app permits clear-text traffic. */
  boolean d() {
    return Build.VERSION.SDK_INT < 23 || NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
  }

  /** The load ended without an ad. */
  void i() {
    a(new AdErrorInfo(AdErrorType.NO_FILL, "no ad"));
  }

  Handler j() {
    return this.handler;
  }
}
