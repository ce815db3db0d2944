package com.applovin.sdk;

// Stand-in for AppLovin's AppLovinAdSize: the ad formats the project loads.
public class AppLovinAdSize {
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize();

    private AppLovinAdSize() {
    }
}
