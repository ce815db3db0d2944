// Stand-in for the Audience Network's ad definition: its load timeout and its tracker URLs by event.
package com.facebook.ads.internal.m;

import java.util.List;
import java.util.Map;

public class a_2 {
  private final int timeoutMillis;
  private final Map<e_2, List<String>> trackers;

  public a_2(int timeoutMillis, Map<e_2, List<String>> trackers) {
    this.timeoutMillis = timeoutMillis;
    this.trackers = trackers;
  }

  public int j() {
    return timeoutMillis;
  }

  public List<String> a(e_2 event) {
    return trackers.get(event);
  }
}
