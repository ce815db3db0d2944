// Stand-in for the Audience Network's display adapter listener.
package com.facebook.ads.internal.adapters;

import com.facebook.ads.internal.protocol.AdErrorInfo;

public interface q_2 {
  void a(i_2 ad);

  void a(i_2 ad, AdErrorInfo error);

  void b(i_2 ad);

  void c(i_2 ad);
}
