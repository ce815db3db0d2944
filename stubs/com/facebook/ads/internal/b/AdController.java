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

public abstract class AdController {
  /** What the controller tells its owner. */
  public interface Listener {
    /** An ad is ready to display. */
    void onAdReady(AdAdapter ad);

    /** The load ended without an ad. */
    void onError(AdErrorInfo error);

    void onAdClicked();
  }

  protected final Context context;
  protected Listener listener;
  protected AdAdapter loadingAdapter;
  protected AdAdapter loadedAdapter;
  protected String placementId;
  protected final AdPlacement placement;
  private final Handler handler = new Handler(Looper.getMainLooper());

  protected AdController(Context context, AdPlacement placement) {
    this.context = context;
    this.placement = placement;
  }

  /** Shows the loaded ad. */
  protected abstract void show();

  protected abstract void loadAdapter(AdAdapter adapter, PlacementResponse response, AdDefinition ad,
      Map<String, Object> extras);

  /** Loads the placement: its clear-text policy, then its ad through the adapter made for it. */
  protected void load(String placementId) {
    this.placementId = placementId;
    AdErrorInfo error = clearTextError();
    if (error != null) {
      reportError(error);
      return;
    }
    // the stand-in serves every placement's ad with its display adapter
    this.loadingAdapter = new DisplayAdAdapter();
    loadAdapter(this.loadingAdapter, this.placement.response, this.placement.response.getAd(),
        new HashMap<String, Object>());
  }

  protected void reportError(AdErrorInfo error) {
    if (this.listener != null)
      this.listener.onError(error);
  }

  protected void releaseAdapter(AdAdapter adapter) {
    if (adapter == null)
      return;
    adapter.onDestroy();
    if (adapter == this.loadingAdapter)
      this.loadingAdapter = null;
    if (adapter == this.loadedAdapter)
      this.loadedAdapter = null;
  }

  /** The error that the placement's clear-text policy raises, or null. */
  AdErrorInfo clearTextError() {
    return null;
  }

  boolean isClearTextPermitted() {
    return Build.VERSION.SDK_INT < 23 || NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
  }

  /** The load ended without an ad. */
  void reportNoAd() {
    reportError(new AdErrorInfo(AdErrorType.NO_FILL, "no ad"));
  }

  Handler getHandler() {
    return this.handler;
  }
}
