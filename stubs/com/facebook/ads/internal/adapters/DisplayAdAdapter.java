// Stand-in for the Audience Network's display ad adapter: a load answers through the main looper (failed when the
// placement id is null); its view's impression and click go to the listener.
package com.facebook.ads.internal.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.NativeAdBase;
import com.facebook.ads.internal.protocol.AdErrorInfo;
import com.facebook.ads.internal.protocol.AdErrorType;

import java.util.Map;

public class DisplayAdAdapter implements AdAdapter {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private DisplayAdAdapterListener listener;
  private boolean loaded;
  private boolean displayed;

  public void loadAd(Context context, DisplayAdAdapterListener listener, final String placementId,
      Map<String, Object> extras, NativeAdBase.ViewTraversalPredicate predicate) {
    this.listener = listener;
    handler.post(() -> {
      if (this.listener == null)
        return;
      if (placementId == null) {
        this.listener.onAdError(this, new AdErrorInfo(AdErrorType.NO_FILL, "no placement id"));
      } else {
        loaded = true;
        this.listener.onAdLoaded(this);
      }
    });
  }

  /** Whether the ad is loaded and not yet displayed. */
  public boolean isReadyToDisplay() {
    return loaded && !displayed;
  }

  public void onViewSeen() {
    displayed = true;
    if (listener != null)
      listener.onImpression(this);
  }

  public void onViewClicked() {
    if (listener != null)
      listener.onAdClicked(this);
  }

  @Override
  public void onDestroy() {
    listener = null;
    loaded = false;
  }
}
