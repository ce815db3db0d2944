package adlistener;

import aderror.AdError2;

// Stand-in for IronSource's InterstitialListener (renamed): an interstitial's events.
public interface InterstitialListener {
    void onAdLoaded();
    void onAdFailedToLoad(AdError2 error);
    void onAdOpened();
    void onAdClosed();
    void onAdError(AdError2 error);
    void onInterstitialAdClicked();
    void onLoggingImpression();
}
