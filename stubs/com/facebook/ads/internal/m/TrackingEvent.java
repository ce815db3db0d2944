// Stand-in for the Audience Network's tracking event kinds.
package com.facebook.ads.internal.m;

public enum TrackingEvent {
  REQUEST,
  IMPRESSION,
  CLICK
}
