/*
 * Loads one placement's banner by trying networks in turn and shows it in a view. loadBanner
 * builds the network order and requests the first adapter the factory can create; a failure moves
 * on to the next type, and a successful load fills the holder made by show, whichever of load and
 * show comes first. Answers from replaced adapters are ignored by identity checks.
 */
package banner;

import android.view.View;

import com.ads.AdConfig;

import java.util.ArrayList;
import java.util.List;

import adcore.AdLoadRequest;
import adcore.AdViewHolder;
import adcore.BaseAdAdapter;
import base.UnitEntry;
import display.DisplayAds;

/**
 * Loads one placement's banner, network after network in the placement's order, and shows it in a view.
 */
public class BannerLoader implements BaseAdAdapter.Listener, adcore.AdEventListener {
    private static final String SIZE = "";
    private String key;
    private List<Integer> order;
    private int index;
    private BaseAdAdapter ad;
    private boolean loaded;
    private View view;
    private AdViewHolder holder;

    public BannerLoader loadBanner(String key, boolean isRv) {
        if (ad != null) {
            // Recycling drops the old adapter's listener, so its late answers no longer reach this
            // loader.
            ad.recycle();
        }
        this.key = key;
        order = orderFor(key);
        // Starts before the first slot because loadNext pre-increments.
        index = -1;
        loadNext();
        return this;
    }

    public void show(View view) {
        this.view = view;
        // If the ad has already loaded, the holder is filled now; otherwise onAdLoaded fills it
        // when the load arrives.
        holder = AdEventListener.providerFactory.createHolder(this, view, false);
        if (loaded) {
            fill();
        }
    }

    private static List<Integer> orderFor(String key) {
        List<Integer> types = new ArrayList<>();
        int[] configured = UnitEntry.orderFor(DisplayAds.bannerUnits, key, DisplayAds.bannerPlacement);
        // A configured order replaces both defaults; otherwise primary then fallback are merged
        // with repeats dropped, so primary {3, 2} and fallback {2, 9} give [3, 2, 9].
        if (configured != null) {
            add(types, configured);
        } else {
            add(types, AdEventListener.primaryOrder);
            add(types, AdEventListener.fallbackOrder);
        }
        return types;
    }

    private static void add(List<Integer> types, int[] ids) {
        for (int id : ids) {
            if (!types.contains(id)) types.add(id);
        }
    }

    private void loadNext() {
        loaded = false;
        ad = null;
        // Types the factory returns null for are skipped; when the order runs out, ad stays null
        // and no further request or event follows.
        while (++index < order.size()) {
            BaseAdAdapter next = AdEventListener.providerFactory.createAd(AdEventListener.context, order.get(index), key, AdConfig.isDebug());
            if (next != null) {
                ad = next;
                ad.setListener(this);
                // The view passed here is null if show has not been called yet.
                AdEventListener.requested(view, ad);
                ad.loadAd(new AdLoadRequest(key, SIZE));
                return;
            }
        }
    }

    private void fill() {
        holder.adData = ad;
        ad.bindHolder(holder);
        ad.fillHolder(holder);
    }

    @Override
    public void onAdLoaded(BaseAdAdapter loadedAd) {
        if (loadedAd != ad) return;
        loaded = true;
        AdEventListener.loaded(view, ad);
        if (holder != null) {
            fill();
        }
    }

    @Override
    public void onAdFailed(BaseAdAdapter failedAd, int code, String msg) {
        if (failedAd != ad) return;
        AdEventListener.failed(view, failedAd, SIZE, key);
        // Recycled before the next request, so the failed adapter can no longer call back.
        failedAd.recycle();
        loadNext();
    }

    @Override
    public void onAdClicked(BaseAdAdapter clickedAd) {
        AdEventListener.clicked(view, clickedAd);
    }

    @Override
    public void onViewReady(View readyView, Object adData) {
        AdEventListener.shown(readyView, (BaseAdAdapter) adData);
    }
}
