/*
 * Maps numeric ad type codes to banner adapters: 3 to AdMob, 2 to Facebook and 18 to the alternate
 * AdMob. It returns null for any other code, and also whenever testMode is true.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import adcore.AdEventListener;
import adcore.AdProviderBase;
import adcore.AdViewHolder;
import adcore.BaseAdAdapter;

public class AdProviderFactory extends AdProviderBase
{
    @Override
    public BaseAdAdapter createAd(Context context, int adType, String localId, boolean testMode)
    {
        // Each case breaks to the final null when testMode is set, so no adapter is created in
        // test mode.
        switch (adType)
        {
            case 3:
                if(!testMode)
                    return new AdMobBanner(context, localId);
                break;
            case 2:
                if(!testMode)
                    return new FacebookBanner(context, localId);
                break;
            case 18:
                if(!testMode)
                    return new AdMobAltBanner(context, localId);
                break;
        }

        return null;
    }

    @Override
    public AdViewHolder createHolder(AdEventListener eventListener, View view, boolean isRv)
    {
        // Every holder is a NativeAdHolder, which the adapters' casts rely on.
        return new NativeAdHolder(eventListener, view, isRv);
    }
}
