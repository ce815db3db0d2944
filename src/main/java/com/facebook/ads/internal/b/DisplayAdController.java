/*
 * Loads and shows one display ad adapter for a placement, on top of AdController's state. load
 * runs a precondition check before the superclass load; loadAdapter arms a timeout, then starts
 * the adapter with a listener that, for the adapter still loading, either keeps it as
 * loadedAdapter and reports it ready or releases it and reports no ad. Load outcomes, impressions
 * and clicks each ping the ad definition's tracker URLs, and load pings carry the milliseconds
 * elapsed since loadAdapter.
 */
package com.facebook.ads.internal.b;

import android.content.Context;

import com.facebook.ads.NativeAdBase;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.adapters.DisplayAdAdapter;
import com.facebook.ads.internal.adapters.DisplayAdAdapterListener;
import com.facebook.ads.internal.m.AdDefinition;
import com.facebook.ads.internal.m.PlacementResponse;
import com.facebook.ads.internal.m.TrackingEvent;
import com.facebook.ads.internal.protocol.AdErrorInfo;
import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.internal.t.ClearTextPolicy;
import com.facebook.ads.internal.w.e.TrackerPing;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DisplayAdController extends AdController {
  public DisplayAdController(Context context, AdPlacement placement) {
    super(context, placement);
  }
  
  @Override
  protected void show() {
    DisplayAdAdapter adapter = (DisplayAdAdapter)this.loadedAdapter;
    // Throws instead of showing when the loaded adapter says it is not ready to display.
    if (!adapter.isReadyToDisplay())
      throw new IllegalStateException("ad is not ready or already displayed"); 
    listener.onAdReady(adapter);
  }
  
  @Override
  protected void loadAdapter(AdAdapter adAdapter, PlacementResponse response, AdDefinition adDefinition, Map<String, Object> extras) {
    final DisplayAdAdapter adapter = (DisplayAdAdapter)adAdapter;
    final long startTime = System.currentTimeMillis();
    // Fires when the adapter neither loads nor fails before the configured timeout
    final Runnable timeout = new Runnable() {
        @Override
        public void run() {
          // Releases the adapter first, then pings every REQUEST tracker with error -1 and msg
          // "timeout" before reporting no ad.
          releaseAdapter(adapter);
          Map<String, String> map = new HashMap<String, String>();
          map.put("delay", String.valueOf(System.currentTimeMillis() - startTime));
          map.put("error", "-1");
          map.put("msg", "timeout");
          List<String> list = adDefinition.getTrackerUrls(TrackingEvent.REQUEST);
          if (list != null && !list.isEmpty()) {
            Iterator<String> iterator = list.iterator();
            while (iterator.hasNext())
              new TrackerPing(context, map).execute(iterator.next()); 
          } 
          reportNoAd();
        }
      };
    // The delay comes from the placement response; onAdLoaded and onAdError remove this callback
    // so it cannot fire after either.
    getHandler().postDelayed(timeout, response.getAd().getLoadTimeoutMillis());
    DisplayAdAdapterListener adapterListener = new DisplayAdAdapterListener() {
        // These flags belong to this listener, so for each loadAdapter call the load, impression
        // and click pings each go out at most once through it.
        boolean loadReported = false;
        
        boolean impressionReported = false;
        
        boolean clickReported = false;
        
        @Override
        public void onAdLoaded(DisplayAdAdapter ad) {
          // Callbacks from an adapter that is no longer the one loading are dropped.
          if (ad != loadingAdapter)
            return; 
          getHandler().removeCallbacks(timeout);
          loadedAdapter = ad;
          // The ready report repeats on every load callback from the current adapter; only the
          // first one pings.
          listener.onAdReady(ad);
          if (!this.loadReported) {
            this.loadReported = true;
            Map<String, String> map = new HashMap<String, String>();
            // A successful load ping carries only delay, without the error and msg keys.
            map.put("delay", String.valueOf(System.currentTimeMillis() - startTime));
            List<String> list = adDefinition.getTrackerUrls(TrackingEvent.REQUEST);
            if (list != null && !list.isEmpty()) {
              Iterator<String> iterator = list.iterator();
              while (iterator.hasNext())
                new TrackerPing(context, map).execute(iterator.next()); 
            } 
          } 
        }
        
        @Override
        public void onAdError(DisplayAdAdapter ad, AdErrorInfo error) {
          if (ad != loadingAdapter)
            return; 
          getHandler().removeCallbacks(timeout);
          // Released before the ping and the no-ad report, in the same order as the timeout path.
          releaseAdapter(ad);
          if (!this.loadReported) {
            this.loadReported = true;
            Map<String, String> map = new HashMap<String, String>();
            map.put("delay", String.valueOf(System.currentTimeMillis() - startTime));
            map.put("error", String.valueOf(error.getErrorType().getErrorCode()));
            // String.valueOf turns a null message into "null".
            map.put("msg", String.valueOf(error.getMessage()));
            List<String> list = adDefinition.getTrackerUrls(TrackingEvent.REQUEST);
            if (list != null && !list.isEmpty()) {
              Iterator<String> iterator = list.iterator();
              while (iterator.hasNext())
                new TrackerPing(context, map).execute(iterator.next()); 
            } 
          } 
          reportNoAd();
        }
        
        @Override
        public void onImpression(DisplayAdAdapter ad) {
          // Impression and click have no loading-adapter check, so any adapter calling this
          // listener counts.
          if (!this.impressionReported) {
            this.impressionReported = true;
            List<String> list = adDefinition.getTrackerUrls(TrackingEvent.IMPRESSION);
            if (list != null && !list.isEmpty()) {
              Iterator<String> iterator = list.iterator();
              while (iterator.hasNext())
                new TrackerPing(context, null).execute(iterator.next()); 
            } 
          } 
        }
        
        @Override
        public void onAdClicked(DisplayAdAdapter ad) {
          if (!this.clickReported) {
            this.clickReported = true;
            List<String> list = adDefinition.getTrackerUrls(TrackingEvent.CLICK);
            if (list != null && !list.isEmpty()) {
              Iterator<String> iterator = list.iterator();
              while (iterator.hasNext())
                new TrackerPing(context, null).execute(iterator.next()); 
            } 
          } 
          // The click is forwarded every time, even after the first ping.
          if (listener != null)
            listener.onAdClicked(); 
        }
      };
    adapter.loadAd(this.context, adapterListener, this.placementId, extras, NativeAdBase.getViewTraversalPredicate());
  }
  
  @Override
  protected void load(String placementId) {
    AdErrorInfo error = LoadPreconditions.check(this.context, 0, 1);
    // A non-null error is reported and the superclass load is skipped.
    if (error != null) {
      reportError(error);
      return;
    } 
    super.load(placementId);
  }
  
  @Override
  AdErrorInfo clearTextError() {
    boolean noPolicy = this.placement.clearTextPolicy == null || this.placement.clearTextPolicy == ClearTextPolicy.NONE;
    // No error when no policy is set, the policy is NONE, or clear text is permitted; otherwise an
    // error of type CLEAR_TEXT_SUPPORT_NOT_ALLOWED.
    if (noPolicy || isClearTextPermitted())
      return null; 
    return new AdErrorInfo(AdErrorType.CLEAR_TEXT_SUPPORT_NOT_ALLOWED, "");
  }
}
