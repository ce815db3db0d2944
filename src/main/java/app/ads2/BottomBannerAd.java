/*
 * Places an inflated banner layout at the bottom of a caller-supplied RelativeLayout and fills it
 * through a BannerLoader. The constructor inflates and attaches the view and creates the loader.
 * onResume reattaches the view if it was detached, loads a banner for a decoded key, shows it in
 * that view and sets the shown flag. onDestroy clears the flag and detaches the view, so a later
 * onResume puts it back.
 */
package app.ads2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belnotix.rewards.gift.wallet.R;

import banner.BannerLoader;
import app.strings.StringDecoder;

public class BottomBannerAd
{
    private BannerLoader bannerLoader;
    private RelativeLayout container;
    private View bannerView;
    /**
     * Only onResume sets this and only onDestroy clears it; HomeController checks it before
     * resuming the banner.
     */
    private boolean shown = false;

    public BottomBannerAd(Activity activity,RelativeLayout frameLayout)
    {
        container = frameLayout;
        bannerView = LayoutInflater.from(activity).inflate(R.layout.ad_bottom_layout,null);
        attachBanner(frameLayout,bannerView);
        initView();
    }

    private void attachBanner(RelativeLayout frameLayout,View bannerView)
    {
        if(bannerView != null)
        {
            // Skipping a view that already has a parent keeps addView from throwing
            // IllegalStateException, so repeated onResume calls are harmless.
            if(bannerView.getParent() == null)
            {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                frameLayout.addView(bannerView, lp);
            }
        }
    }

    private void initView()
    {
        bannerLoader = new BannerLoader();
    }

    public void onResume()
    {
        attachBanner(container,bannerView);
        bannerLoader.loadBanner(StringDecoder.decode(new byte[]{}, ""),false).show(bannerView);
        shown = true;
    }

    public void onDestroy()
    {
        shown = false;
        if(bannerView != null)
        {
            if(bannerView.getParent()!=null)
            {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }
        }
    }

    public boolean isShown()
    {
        return  shown;
    }
}
