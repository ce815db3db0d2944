/*
 * Shows a Facebook Audience Network banner inside a NativeAdHolder's banner container. loadAd
 * creates an AdView with the unit id and a size derived from adSizeName, then starts an
 * asynchronous load. Its listener logs each event, and forwards errors, loads and clicks to the
 * inherited notify methods. showAdInHolder first runs the base fill, then moves the view into the
 * holder and refreshes its visibility. recycle destroys the current view, and debug mode swaps in
 * a test unit id at construction.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.strings.StringDecoder;
import com.belnotix.rewards.gift.wallet.AppState;
import config.ConfigApplier;
import util.Logger;
import adcore.AdLoadRequest;
import adcore.AdViewHolder;

import java.util.Map;

public class FacebookBanner extends NativeAdAdapter
{
    /**
     * Read once, when the class loads; it decides whether the constructor replaces the unit id.
     */
    private static final boolean testMode = AppState.debugMode;
    private AdView facebookAdView;

    /**
     * Tag passed to every Logger.verbose call in this adapter.
     */
    private String TAG = StringDecoder.decode(new byte[] {}, "");

    public void onHolderRecycled(NativeAdHolder holder)
    {
    }

    @Override
    public void bindHolder(AdViewHolder holder)
    {
        this.onHolderRecycled((NativeAdHolder) holder);
    }

    @Override
    public void fillHolder(AdViewHolder holder)
    {
        this.showAdInHolder((NativeAdHolder) holder);
    }

    public FacebookBanner(Context context, String adUnitId)
    {
        super(context, adUnitId);
        // Applied after the super constructor, so it overrides the id given by the caller.
        if(testMode)
            this.adUnitId = StringDecoder.decode(new byte[] {}, "");
    }

    @Override
    public String getName()
    {
        return StringDecoder.decode(new byte[] {}, "");
    }

    @Override
    protected Map<String, String> getPages()
    {
        return ConfigApplier.bannerMaps.facebookIds;
    }

    @Override
    public void recycle()
    {
        super.recycle();
        // Releases the view from the most recent load, if any.
        if(facebookAdView!= null)
            facebookAdView.destroy();
    }

    // Every size name currently maps to a 50dp banner
    private AdSize adSizeFor(String size)
    {
        // Both branches return the same size, but size must not be null: equals is called on it,
        // so a null adSizeName would throw NullPointerException in loadAd.
        if(!size.equals(StringDecoder.decode(new byte[] {}, "")))
            return AdSize.BANNER_HEIGHT_50;
        return AdSize.BANNER_HEIGHT_50;
    }

    @Override
    public void loadAd(AdLoadRequest request)
    {
        super.loadAd(request);

        // adSizeName is inherited and is only used through adSizeFor, which currently always gives
        // a 50dp height.
        facebookAdView = new AdView(mContext,
                this.adUnitId,
                adSizeFor(adSizeName));

        facebookAdView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError)
            {
                Logger.verbose(TAG, StringDecoder.decode(new byte[] {}, "") + adError.getErrorMessage());
                // The SDK's error code and message are passed through unchanged.
                notifyAdFailed(adError.getErrorCode(), adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad)
            {
                Logger.verbose(TAG,
                        StringDecoder.decode(new byte[] {}, ""));
                notifyAdLoaded();
            }

            @Override
            public void onAdClicked(Ad ad)
            {
                Logger.verbose(TAG,
                        StringDecoder.decode(new byte[] {}, ""));
                // Unlike AdMobBanner, clicks are forwarded to the listener here.
                notifyAdClicked();
            }

            @Override
            public void onLoggingImpression(Ad ad)
            {
                // Impressions are only logged and are not forwarded.
                Logger.verbose(TAG,
                        StringDecoder.decode(new byte[] {}, ""));
            }
        });

        // The load is asynchronous; the log line below runs before any listener callback.
        facebookAdView.loadAd();
        Logger.verbose(TAG, StringDecoder.decode(new byte[] {}, ""));
    }

    @Override
    public void showAdInHolder(NativeAdHolder holder)
    {
        // The base fill runs before the null check, so it runs even when loadAd has not yet
        // created a view.
        super.showAdInHolder(holder);
        // Before loadAd there is no view to attach, so the holder keeps whatever state the base
        // fill left.
        if(facebookAdView == null) return;

        // Update Holder Status
        holder.bannerReady = true;
        // Both flags must be true for refreshVisibility to show the ad and fire onViewReady.
        holder.viewReady = true;

        // replacing loading view
        if(holder.loadingView != null)
            holder.loadingView.setVisibility(View.GONE);

        // Update view visibility
        if(holder.bannerContainer != null)
            holder.bannerContainer.setVisibility(View.VISIBLE);

        // add AdView into card
        if(holder.bannerContainer != null)
        {
            // Clearing previous views
            if(holder.bannerContainer.getChildCount() > 0)
                holder.bannerContainer.removeAllViews();

            // A View can belong to only one parent; detaching it first stops addView from throwing
            // when the banner moves between holders.
            if(facebookAdView.getParent() != null)
                ((ViewGroup) facebookAdView.getParent()).removeView(facebookAdView);

            holder.bannerContainer.addView(facebookAdView);
        }

        // Refreshing Holder
        holder.refreshVisibility();
    }
}
