/*
 * Holds static banner state shared by every BannerLoader: the provider factory, application
 * context, default network orders and registered listeners. registerProviderFactory and initialize
 * must run before any banner loads, since BannerLoader reads these fields directly. The
 * package-private methods pass each event to the listeners in the order they were added.
 */
package banner;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import adcore.AdProviderBase;
import adcore.BaseAdAdapter;

/**
 * The banner manager: the provider factory, the default network order and the listeners.
 */
public class AdEventListener {
    static AdProviderBase providerFactory;
    static Context context;
    static int[] primaryOrder = new int[0];
    static int[] fallbackOrder = new int[0];
    private static final List<AdClickListener> listeners = new ArrayList<>();

    public static void registerProviderFactory(AdProviderBase factory) {
        providerFactory = factory;
    }

    public static void initialize(Context c, int[] primary, int[] fallback) {
        // Keeps the application context rather than the one passed in, so a passed activity is not
        // held by this static field.
        context = c.getApplicationContext();
        primaryOrder = primary;
        fallbackOrder = fallback;
    }

    public static void addListener(AdClickListener listener) {
        listeners.add(listener);
    }

    static void loaded(View view, BaseAdAdapter ad) {
        for (AdClickListener l : listeners) l.onLoaded(view, ad);
    }

    static void requested(View view, BaseAdAdapter ad) {
        for (AdClickListener l : listeners) l.onRequested(view, ad);
    }

    static void failed(View view, BaseAdAdapter ad, Object adSize, String bannerId) {
        for (AdClickListener l : listeners) l.onFailed(view, ad, adSize, bannerId);
    }

    static void shown(View view, BaseAdAdapter ad) {
        // Marked before the listeners run, so their isReported() check is false on the first shown
        // event for an adapter and true on repeats.
        ad.markReported("shown");
        for (AdClickListener l : listeners) l.onShown(view, ad);
    }

    static void clicked(View view, BaseAdAdapter ad) {
        ad.markReported("clicked");
        for (AdClickListener l : listeners) l.onClicked(view, ad);
    }
}
