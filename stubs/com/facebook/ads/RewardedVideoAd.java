package com.facebook.ads;

import android.content.Context;

// Stand-in for Audience Network's RewardedVideoAd, loaded as FullScreenAd says; a show of a loaded ad answers the
// impression, completed (the reward), then closed.
public class RewardedVideoAd extends FullScreenAd<RewardedVideoAdListener> {

    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    @Override
    void shown(RewardedVideoAdListener listener) {
        listener.onLoggingImpression(this);
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
    }
}
