// Stand-in for the Audience Network's display adapter listener.
package com.facebook.ads.internal.adapters;

import com.facebook.ads.internal.protocol.AdErrorInfo;

public interface DisplayAdAdapterListener {
  void onAdLoaded(DisplayAdAdapter ad);

  void onAdError(DisplayAdAdapter ad, AdErrorInfo error);

  void onImpression(DisplayAdAdapter ad);

  void onAdClicked(DisplayAdAdapter ad);
}
