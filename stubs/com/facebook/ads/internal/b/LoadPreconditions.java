// Stand-in for the Audience Network's load precondition check.
package com.facebook.ads.internal.b;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.facebook.ads.internal.protocol.AdErrorInfo;
import com.facebook.ads.internal.protocol.AdErrorType;

public final class LoadPreconditions {
  private LoadPreconditions() {
  }

  /** The error that stops a load (the app may not reach the network), else null; the ad kind and count are not checked. */
  public static AdErrorInfo check(Context context, Integer kind, Integer count) {
    if (context.getPackageManager().checkPermission(Manifest.permission.INTERNET, context.getPackageName())
        != PackageManager.PERMISSION_GRANTED)
      return new AdErrorInfo(AdErrorType.NETWORK_ERROR, "INTERNET permission missing");
    return null;
  }
}
