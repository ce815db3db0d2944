package adcore;

import android.view.View;

/**
 * Told by a holder when its ad view is filled and shown.
 */
public interface AdEventListener {
    void onViewReady(View view, Object adData);
}
