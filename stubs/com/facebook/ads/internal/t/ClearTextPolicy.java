// Stand-in for the Audience Network's clear-text policy of a placement.
package com.facebook.ads.internal.t;

public enum ClearTextPolicy {
  NONE,
  REQUIRED
}
