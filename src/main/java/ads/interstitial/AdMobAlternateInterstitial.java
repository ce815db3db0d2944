/*
 * Reuses all of the AdMob adapter's loading and showing logic, changing only the reported name and
 * reading its ad unit ids from the alternate map in ConfigApplier.feedMaps.
 */
package ads.interstitial;

import android.content.Context;

import config.ConfigApplier;
import app.strings.StringDecoder;

import java.util.Map;

public class AdMobAlternateInterstitial extends AdMobInterstitial {

    public AdMobAlternateInterstitial(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    protected Map<String, String> getPages() {
        return ConfigApplier.feedMaps.adMobAltIds;
    }
}
