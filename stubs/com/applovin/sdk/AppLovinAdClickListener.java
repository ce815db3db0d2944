package com.applovin.sdk;

// Stand-in for AppLovin's AppLovinAdClickListener: a click on an ad.
public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
