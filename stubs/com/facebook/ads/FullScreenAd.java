package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

// Stand-in for what Audience Network's full-screen ads share: a load answers through the main looper, loaded, or
// failed (AdError 1001) when the placement id is null; a show of a loaded ad hands the listener the ad's show events.
abstract class FullScreenAd<L extends AdListener> implements Ad {
    private final String placementId;
    private L listener;
    private boolean loaded;

    FullScreenAd(String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = placementId != null;
            if (listener == null) return;
            if (loaded) listener.onAdLoaded(this);
            else listener.onError(this, AdError.NO_PLACEMENT);
        });
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) shown(listener);
        });
    }

    abstract void shown(L listener);
}
