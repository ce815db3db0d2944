package aderror;

// Stand-in for IronSource's IronSourceError as the interstitial listener gets it (renamed).
public class AdError2 {
}
