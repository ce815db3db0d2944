package com.applovin.sdk;

// Stand-in for AppLovin's AppLovinAd: one loaded ad, handed back to its listeners.
public class AppLovinAd {
}
