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

public class i_2 implements AdAdapter {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private q_2 listener;
  private boolean loaded;
  private boolean displayed;

  public void a(Context context, q_2 listener, final String placementId, Map<String, Object> extras,
      NativeAdBase.ViewTraversalPredicate predicate) {
    this.listener = listener;
    handler.post(() -> {
      if (this.listener == null)
        return;
      if (placementId == null) {
        this.listener.a(this, new AdErrorInfo(AdErrorType.NO_FILL, "no placement id"));
      } else {
        loaded = true;
        this.listener.a(this);
      }
    });
  }

  /** Whether the ad is loaded and not yet displayed. */
  public boolean A() {
    return loaded && !displayed;
  }

  /** The ad's view was seen. */
  public void b() {
    displayed = true;
    if (listener != null)
      listener.b(this);
  }

  /** The ad's view was clicked. */
  public void c() {
    if (listener != null)
      listener.c(this);
  }

  @Override
  public void onDestroy() {
    listener = null;
    loaded = false;
  }
}
