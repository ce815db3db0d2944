/*
 * An AdMob banner that differs from AdMobBanner only in the config map it reads page ids from and
 * in the name it reports.
 */
package app.ads;

import android.content.Context;

import app.strings.StringDecoder;
import config.ConfigApplier;

import java.util.Map;

public class AdMobAltBanner extends AdMobBanner
{
    public AdMobAltBanner(Context context, String adUnitId)
    {
        super(context, adUnitId);
    }

    @Override
    protected Map<String, String> getPages()
    {
        return ConfigApplier.bannerMaps.adMobAltIds;
    }

    @Override
    public String getName()
    {
        return StringDecoder.decode(new byte[] {}, "");
    }
}
