// Stand-in for the Audience Network's ad adapter.
package com.facebook.ads.internal.adapters;

public interface AdAdapter {
  void onDestroy();
}
