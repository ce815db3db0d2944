// Stand-in for the Audience Network's tracker ping: logs each URL with its parameters instead of requesting it.
package com.facebook.ads.internal.w.e;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.util.Map;

public class TrackerPing {
  public static final String TAG = "AdTracker";
  private final Map<String, String> params;

  public TrackerPing(Context context, Map<String, String> params) {
    this.params = params;
  }

  public void execute(String... urls) {
    for (String url : urls) {
      Uri.Builder builder = Uri.parse(url).buildUpon();
      if (params != null) {
        for (Map.Entry<String, String> param : params.entrySet())
          builder.appendQueryParameter(param.getKey(), param.getValue());
      }
      Log.i(TAG, builder.build().toString());
    }
  }
}
