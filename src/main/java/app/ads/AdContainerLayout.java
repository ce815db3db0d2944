/*
 * FrameLayout subtype that NativeAdHolder uses as the type of its adView.
 */
package app.ads;

import android.widget.FrameLayout;

public class AdContainerLayout extends FrameLayout
{
    protected AdContainerLayout()
    {
        super(null);
    }
}
