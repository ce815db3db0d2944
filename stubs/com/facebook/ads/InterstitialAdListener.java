package com.facebook.ads;

// Stand-in for Audience Network's InterstitialAdListener: an interstitial's events.
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);
    void onInterstitialDismissed(Ad ad);
}
