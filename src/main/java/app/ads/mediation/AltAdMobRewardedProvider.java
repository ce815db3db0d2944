/*
 * Variant of the AdMob rewarded provider that keeps the parent's loading and callback flow and
 * changes only the name, the extra data and the ad-unit lookup, which reads the alternate id map.
 */
package app.ads.mediation;

import android.app.Activity;

import app.strings.StringDecoder;
import com.belnotix.rewards.gift.wallet.AppState;
import config.ConfigApplier;

public class AltAdMobRewardedProvider extends AdMobRewardedProvider {

    /**
     * This is an instance field, so the getSourceUrl below reads it, not the parent's static flag.
     */
    private final boolean testMode = AppState.debugMode;

    public AltAdMobRewardedProvider(Activity a, String key) {
        super(a, key);

        setExtraData(StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    public String getSourceUrl() {
        if (testMode) {
            return StringDecoder.decode(new byte[]{}, "");
        }
        return ConfigApplier.streamMaps.adMobAltIds.get(key);
    }
}
