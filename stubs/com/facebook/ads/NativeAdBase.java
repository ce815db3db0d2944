// Stand-in for the Audience Network's native ad base: only the predicate that picks the views an ad traverses.
package com.facebook.ads;

import android.view.View;

public abstract class NativeAdBase {
  public interface ViewTraversalPredicate {
    boolean apply(View view);
  }

  public static ViewTraversalPredicate getViewTraversalPredicate() {
    return view -> view.getVisibility() == View.VISIBLE;
  }
}
