package com.facebook.ads;

// Stand-in for Audience Network's RewardedVideoAdListener: a rewarded video's events.
public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();
    void onRewardedVideoClosed();
}
