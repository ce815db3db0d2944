package com.facebook.ads;

import android.content.Context;

// Stand-in for Audience Network's InterstitialAd, loaded as FullScreenAd says; a show of a loaded ad answers
// displayed (impression), then dismissed.
public class InterstitialAd extends FullScreenAd<InterstitialAdListener> {

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    @Override
    void shown(InterstitialAdListener listener) {
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
        listener.onInterstitialDismissed(this);
    }
}
