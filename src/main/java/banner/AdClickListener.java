/*
 * Receives the banner events that banner.AdEventListener passes to each registered listener; the
 * view is null until BannerLoader.show has been called.
 */
package banner;

import android.view.View;

import adcore.BaseAdAdapter;

/**
 * Hears the banner events of every network.
 */
public interface AdClickListener {
    void onLoaded(View bannerView, BaseAdAdapter ad);

    void onRequested(View bannerView, BaseAdAdapter ad);

    void onFailed(View bannerView, BaseAdAdapter ad, Object adSize, String bannerId);

    void onShown(View bannerView, BaseAdAdapter ad);

    void onClosed(View bannerView, BaseAdAdapter ad);

    void onClicked(View bannerView, BaseAdAdapter ad);
}
