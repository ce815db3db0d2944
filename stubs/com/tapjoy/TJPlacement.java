package com.tapjoy;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

// Stand-in for Tapjoy's TJPlacement: a content request answers through the main looper, request success then
// content ready when Tapjoy is connected and the placement has a name, else request failure; showing ready
// content opens TJContentActivity (extra "user_id": Tapjoy's user id) and answers content shown.
public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    private boolean ready;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public void requestContent() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = Tapjoy.isConnected() && name != null;
            if (!ready) {
                listener.onRequestFailure(this, new TJError());
                return;
            }
            listener.onRequestSuccess(this);
            listener.onContentReady(this);
        });
    }

    public void showContent() {
        if (!ready) return;
        ready = false;
        Tapjoy.context.startActivity(new Intent(Tapjoy.context, TJContentActivity.class)
                .putExtra("user_id", Tapjoy.userId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        new Handler(Looper.getMainLooper()).post(() -> listener.onContentShow(this));
    }
}
