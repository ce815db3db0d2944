// Stand-in for the Audience Network's clear-text policy of a placement.
package com.facebook.ads.internal.t;

public enum d_2 {
  NONE,
  REQUIRED
}
