package com.applovin.sdk;

// Stand-in for AppLovin's AppLovinAdVideoPlaybackListener: a video's playback.
public interface AppLovinAdVideoPlaybackListener {
    void videoPlaybackBegan(AppLovinAd ad);
    void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched);
}
