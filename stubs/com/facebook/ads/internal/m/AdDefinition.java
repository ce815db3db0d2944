// Stand-in for the Audience Network's ad definition: its load timeout and its tracker URLs by event.
package com.facebook.ads.internal.m;

import java.util.List;
import java.util.Map;

public class AdDefinition {
  private final int timeoutMillis;
  private final Map<TrackingEvent, List<String>> trackers;

  public AdDefinition(int timeoutMillis, Map<TrackingEvent, List<String>> trackers) {
    this.timeoutMillis = timeoutMillis;
    this.trackers = trackers;
  }

  public int getLoadTimeoutMillis() {
    return timeoutMillis;
  }

  public List<String> getTrackerUrls(TrackingEvent event) {
    return trackers.get(event);
  }
}
