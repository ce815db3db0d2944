package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

// Stand-in for AppLovin's ad service: a load of the next ad of a size answers through the main looper with a
// new ad (AppLovin's calls carry no unit id, so there is nothing to fail on).
public class AppLovinAdService {
    AppLovinAdService() {
    }

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.adReceived(new AppLovinAd()));
    }
}
