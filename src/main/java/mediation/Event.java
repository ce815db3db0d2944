/*
 * Base for one network's interstitial. The constructor resolves the ad unit id, and subclasses
 * supply readiness, showing and cleanup. Subclasses call the protected on* hooks as loading and
 * display progress. Each hook updates defaultReady and forwards to the Listener set by Sdk, and
 * does nothing more when no listener is set.
 */
package mediation;

import android.content.Context;

import java.util.Map;

import sdk.Listener;

/**
 * 一个网络的插屏广告，状态变化交给 sdk.Listener
 */
public abstract class Event {
    protected Context mContext;
    protected String adUnitId;
    private String key;
    protected boolean disabled;
    protected boolean defaultReady;
    private Listener listener;

    public Event(Context context, String key) {
        this.mContext = context;
        this.key = key;
        Map<String, String> pages = getPages();
        // getPages runs from this constructor, before subclass field initialisers, so it must not
        // rely on subclass fields. A null map makes the key itself the unit id, while a map
        // without the key gives null.
        adUnitId = pages != null ? pages.get(key) : key;
    }

    public abstract String getName();

    protected abstract Map<String, String> getPages();

    protected abstract boolean isReady();

    protected abstract boolean show();

    protected abstract void clearData();

    public String getKey() {
        return key;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    protected boolean usesAdLoadedCheck() {
        return true;
    }

    /**
     * Only clears defaultReady, so a success from an earlier load is not read as ready.
     */
    public void loadAd() {
        defaultReady = false;
    }

    public boolean isAdReady() {
        return isReady();
    }

    public boolean showAd() {
        return show();
    }

    public void recycle() {
        defaultReady = false;
        clearData();
    }

    protected void onLoadStarted() {
        if (listener != null) {
            listener.onRequested(this);
        }
    }

    /**
     * defaultReady is set before the listener runs, so a subclass isReady based on it already
     * reports true inside onLoaded.
     */
    protected void onLoadSuccess() {
        defaultReady = true;
        if (listener != null) {
            listener.onLoaded(this);
        }
    }

    protected void onLoadFailure() {
        defaultReady = false;
        if (listener != null) {
            listener.onFailed(this);
        }
    }

    protected void onShown() {
        defaultReady = false;
        if (listener != null) {
            listener.onShown(this);
        }
    }

    protected void onClicked() {
        if (listener != null) {
            listener.onClicked(this);
        }
    }

    protected void onDismissed() {
        if (listener != null) {
            listener.onClosed(this);
        }
    }
}
