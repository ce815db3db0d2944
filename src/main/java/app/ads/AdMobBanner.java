/*
 * Shows a 320x50 Google AdMob banner inside a NativeAdHolder's banner container. loadAd builds a
 * new AdView and starts an asynchronous request. Its listener forwards loaded, failed and opened
 * events to the inherited notify methods, and turns failure codes into messages. showAdInHolder
 * then moves that view into the holder and calls refreshVisibility, so it only has an effect after
 * loadAd has run. recycle destroys the current AdView. When debug mode is on, the constructor
 * replaces the unit id it was given.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.belnotix.rewards.gift.wallet.AppState;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.strings.StringDecoder;
import config.ConfigApplier;
import adcore.AdLoadRequest;
import adcore.AdViewHolder;

import java.util.Map;

public class AdMobBanner extends NativeAdAdapter {

    /**
     * Read once, when the class loads; when true, each constructor overrides the unit id it was
     * given.
     */
    private static boolean testMode = AppState.debugMode;
    /**
     * Indexed by the failure code passed to onAdFailedToLoad; the four entries cover codes 0 to 3.
     */
    private static final String[] errorMessages;

    static {
        errorMessages = new String[] {
                StringDecoder.decode(new byte[] {}, ""),
                StringDecoder.decode(new byte[] {}, ""),
                StringDecoder.decode(new byte[] {}, ""),
                StringDecoder.decode(new byte[] {}, "")
        };
    }

    /**
     * Null until the first loadAd, and replaced on every later load; showAdInHolder does nothing
     * while it is null.
     */
    private AdView adView;

    public void onHolderRecycled(NativeAdHolder holder)
    {
    }

    @Override
    public void bindHolder(AdViewHolder holder)
    {
        // Binding only calls the empty hook above, so a holder gets no ad content until
        // fillHolder.
        this.onHolderRecycled((NativeAdHolder) holder);
    }

    @Override
    public void fillHolder(AdViewHolder holder)
    {
        this.showAdInHolder((NativeAdHolder) holder);
    }

    private static String getErrorString(int errorCode) {
        // Codes outside the table get the fallback message instead of an
        // ArrayIndexOutOfBoundsException; for example, -1 or 4 both fall through to the last
        // branch.
        return errorCode >= 0 && errorCode < errorMessages.length
                ? errorMessages[errorCode]
                : StringDecoder.decode(new byte[] {}, "");
    }

    public AdMobBanner(Context context, String adUnitId)
    {
        super(context, adUnitId);

        // Runs after the super constructor, so the test id replaces whatever id was stored there.
        if(testMode)
            this.adUnitId = StringDecoder.decode(new byte[] {}, "");
    }

    @Override
    protected Map<String, String> getPages()
    {
        return ConfigApplier.bannerMaps.adMobIds;
    }

    @Override
    public String getName()
    {
        return StringDecoder.decode(new byte[] {}, "");
    }

    @Override
    public void loadAd(AdLoadRequest request)
    {
        super.loadAd(request);
        //Prepare adView object
        adView = new AdView(mContext);
        adView.setAdSize(new AdSize(320, 50));
        adView.setAdUnitId(this.adUnitId);

        // Listen for ad events
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded()
            {
                super.onAdLoaded();
                notifyAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i)
            {
                super.onAdFailedToLoad(i);

                // Download failed
                String msg = getErrorString(i);
                // The raw SDK code goes to the listener together with the message looked up by
                // getErrorString.
                notifyAdFailed(i, msg);
            }

            @Override
            public void onAdOpened()
            {
                super.onAdOpened();
                // Opening passes no extra data to notifyOpened.
                notifyOpened(null);
            }

            @Override
            public void onAdLeftApplication()
            {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdImpression()
            {
                super.onAdImpression();
            }
        });

        // Request Ad
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is asynchronous; its outcome arrives only through the listener set above.
        adView.loadAd(adRequest);
    }

    @Override
    public void showAdInHolder(NativeAdHolder holder)
    {
        // Calling this before loadAd leaves the holder unchanged, still showing its loading state.
        if(adView == null) return;

        // Update Holder Status
        holder.bannerReady = true;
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

            // A View can have only one parent, so addView would throw IllegalStateException if the
            // same AdView were still attached to a previous holder's container.
            if(adView.getParent() != null)
                ((ViewGroup) adView.getParent()).removeView(adView);

            holder.bannerContainer.addView(adView);
        }

        // Refreshing Holder
        holder.refreshVisibility();
    }

    @Override
    public void recycle()
    {
        super.recycle();

        // Destroys only the AdView from the most recent load.
        if(adView != null)
            adView.destroy();
    }

}
