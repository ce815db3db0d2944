/*
 * Wraps one banner view with the ad data bound to it, plus the listener and flag it was built
 * with; recycle clears only the ad data.
 */
package adcore;

import android.view.View;

/**
 * The views of one banner card.
 */
public class AdViewHolder {
    public View view;
    public Object adData;
    protected AdEventListener eventListener;
    protected boolean isRv;

    public AdViewHolder(AdEventListener eventListener, View view, boolean isRv) {
        this.eventListener = eventListener;
        this.view = view;
        this.isRv = isRv;
        // Called from the constructor, so a subclass override runs before that subclass's own
        // field initializers.
        initView();
    }

    public void initView() {
    }

    public View findViewById(int id) {
        return view.findViewById(id);
    }

    public void refreshVisibility() {
    }

    public void recycle() {
        adData = null;
    }
}
