/*
 * Holds the views of one ad slot, looked up in initView, and switches between a loading view and
 * the ad view. Adapters fill bannerContainer, set bannerReady and viewReady, then call
 * refreshVisibility. When both flags are true, that call reveals the ad, clears both flags and
 * reports onViewReady to the listener given at construction. Otherwise the loading view stays
 * visible.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belnotix.rewards.gift.wallet.R;

import adcore.AdEventListener;
import adcore.AdViewHolder;

public class NativeAdHolder extends AdViewHolder
{
    /**
     * Root of the ad layout whose visibility is switched against loadingView.
     */
    public View mAdView;

    /**
     * Kept so refreshVisibility can report onViewReady; null means no report is made.
     */
    private AdEventListener callback;

    public TextView appNameView;
    public TextView descriptionView;
    public ImageView iconView;
    public ImageView advertisingView;
    public RatingBar ratingBar;
    public TextView ctaButton;

    public ViewGroup choicesContainer;

    public ViewGroup bannerContainer;
    public AdContainerLayout adView;

    // LOADING VIEW FLAGS
    public View loadingView;
    /**
     * Both flags start true but are cleared after each successful refresh, so adapters must set
     * them again before every show.
     */
    public boolean bannerReady = true;
    public boolean viewReady = true;

    public NativeAdHolder(AdEventListener eventListener, View view, boolean isRv)
    {
        super(eventListener, view, isRv);
        callback = eventListener;
    }

    @Override
    public void initView()
    {
        // Loads common views
        loadingView = findViewById(R.id.ad_loading_view);
        mAdView = findViewById(R.id.ad_view);
        // findViewById may return null when a layout lacks an id, which is why every later use is
        // null-checked.
        bannerContainer = (ViewGroup) findViewById(R.id.ad_banner_view);

        // Load native ad obj
        appNameView = (TextView) findViewById(R.id.ad_app_name_tv);
        descriptionView = (TextView) findViewById(R.id.ad_app_description_tv);
        iconView = (ImageView) findViewById(R.id.ad_icon_iv);
        advertisingView = (ImageView) findViewById(R.id.ad_advertising_iv);
        ratingBar = (RatingBar) findViewById(R.id.ad_ratingbar);
        ctaButton = (TextView) findViewById(R.id.ad_cat_btn_tv);

        // The initial state shows the loading view; INVISIBLE hides the ad but keeps its layout
        // space.
        if(loadingView != null)
            loadingView.setVisibility(View.VISIBLE);
        if(mAdView != null)
            mAdView.setVisibility(View.INVISIBLE);

        choicesContainer = ((ViewGroup) findViewById(R.id.ad_choices_container));

        // The root ad view is used as the container when it is an AdContainerLayout; otherwise a
        // separate child is looked up, and the cast fails if that child has another type.
        if(mAdView instanceof AdContainerLayout)
            adView = ((AdContainerLayout)mAdView);
        else
            adView = (AdContainerLayout) findViewById(R.id.ad_admob_unified_adview);
    }

    @Override
    public void refreshVisibility()
    {
        super.refreshVisibility();
        // Check if every asset is ready
        if(bannerReady && viewReady)
        {
            // Update view visibility
            if(loadingView != null)
                loadingView.setVisibility(View.GONE);
            if(mAdView != null)
                mAdView.setVisibility(View.VISIBLE);

            // All UI assets are ready
            bannerReady = false;
            viewReady = false;

            if(callback != null)
                callback.onViewReady(view, adData);
        }
        else
        {
            // Update view visibility
            if(loadingView != null)
                loadingView.setVisibility(View.VISIBLE);
            if(mAdView != null)
                mAdView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void recycle()
    {
        super.recycle();
    }
}
