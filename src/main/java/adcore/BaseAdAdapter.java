/*
 * Base for one network's banner bound to a placement key. The constructor resolves the network's
 * unit id from the subclass's key map, loadAd records the requested size name, and subclasses
 * report results through the notify methods to the single Listener set by setListener.
 * markReported lets event dispatchers see whether an event of a kind was already reported for this
 * adapter.
 */
package adcore;

import android.content.Context;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * One network's banner for one placement key.
 */
public abstract class BaseAdAdapter {

    /**
     * Hears what the network answered.
     */
    public interface Listener {
        void onAdLoaded(BaseAdAdapter ad);

        void onAdFailed(BaseAdAdapter ad, int code, String msg);

        void onAdClicked(BaseAdAdapter ad);
    }

    protected Context mContext;
    protected String adUnitId;
    protected String adSizeName;
    private final String key;
    private boolean reported;
    private final Set<String> reportedKinds = new HashSet<>();
    private Listener listener;

    public BaseAdAdapter(Context context, String key) {
        this.mContext = context;
        this.key = key;
        Map<String, String> pages = getPages();
        // getPages runs from the constructor, before subclass fields are set. A null map makes the
        // key itself the unit id; a map without the key leaves the unit id null.
        this.adUnitId = pages != null ? pages.get(key) : key;
    }

    protected abstract Map<String, String> getPages();

    public abstract String getName();

    public String getKey() {
        return key;
    }

    public String getSourceUrl() {
        return adUnitId;
    }

    public String getExtraData() {
        return getName();
    }

    public boolean isReported() {
        return reported;
    }

    /**
     * Called before an event of a kind is passed on: isReported() then tells whether one of that kind was before.
     */
    public void markReported(String kind) {
        // Set.add returns false for a repeat, so the first "shown" gives false and every later
        // "shown" gives true, whatever other kinds were marked.
        reported = !reportedKinds.add(kind);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAd(AdLoadRequest request) {
        adSizeName = request.sizeName;
    }

    protected void notifyAdLoaded() {
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    protected void notifyAdFailed(int code, String msg) {
        if (listener != null) {
            listener.onAdFailed(this, code, msg);
        }
    }

    /**
     * Opening is reported to the listener as a click.
     */
    protected void notifyOpened(Object obj) {
        notifyAdClicked();
    }

    protected void notifyAdClicked() {
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    public void fillHolder(AdViewHolder holder) {
        holder.adData = this;
    }

    public void bindHolder(AdViewHolder holder) {
    }

    public void recycle() {
        // After this every notify call is dropped, so a recycled adapter no longer reaches its
        // former listener.
        listener = null;
    }
}
