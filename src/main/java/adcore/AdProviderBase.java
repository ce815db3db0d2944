package adcore;

import android.content.Context;
import android.view.View;

/**
 * Makes the banner adapter of a network type, and the holder that shows it.
 */
public abstract class AdProviderBase {
    public abstract BaseAdAdapter createAd(Context context, int adType, String localId, boolean testMode);

    public abstract AdViewHolder createHolder(AdEventListener eventListener, View view, boolean isRv);
}
