/*
 * Maps a numeric ad network type to the matching interstitial adapter, passing the context and
 * unit id straight through. Unknown types yield null, so callers must handle a missing adapter.
 */
package ads.interstitial;

import android.content.Context;

import mediation.Event;

public class InterstitialAdapterFactory extends mediation.AdapterFactory {

    @Override
    public Event create(Context context, int adNetworkType, String adUnitId) {
        // For example, type 18 yields the AdMob variant that reads alternate ids, and type 4 falls
        // through to null.
        switch (adNetworkType) {
            case 2:
                return new FacebookInterstitial(context, adUnitId);
            case 3:
                return new AdMobInterstitial(context, adUnitId);
            case 9:
                return new AppLovinInterstitial(context, adUnitId);
            case 15:
                return new StaticServiceInterstitial(context, adUnitId);
            case 18:
                return new AdMobAlternateInterstitial(context, adUnitId);
        }

        return null;
    }
}
