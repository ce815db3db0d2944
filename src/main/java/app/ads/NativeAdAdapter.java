/*
 * Routes fillHolder to showAdInHolder, whose default defers to BaseAdAdapter's fill. Subclasses
 * override showAdInHolder to place their own ad views.
 */
package app.ads;

import android.content.Context;

import adcore.AdViewHolder;
import adcore.BaseAdAdapter;

public abstract class NativeAdAdapter extends BaseAdAdapter
{
    @Override
    public void fillHolder(AdViewHolder holder)
    {
        this.showAdInHolder((NativeAdHolder) holder);
    }

    public NativeAdAdapter(Context context, String adUnitId)
    {
        super(context, adUnitId);
    }

    public void showAdInHolder(NativeAdHolder holder)
    {
        super.fillHolder(holder);
    }
}
