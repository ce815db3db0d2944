/*
 * Drives DisplayAdController with a placement response built here, records each listener callback
 * in told, and reads tracking pings back from the log entries under TrackerPing.TAG. Each test
 * loads an ad, then idles the main looper so that posted work, such as the adapter's answer or a
 * due timeout, runs. Finally it checks the controller's adapter fields, the callbacks and the
 * pings.
 */
package com.facebook.ads.internal.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.adapters.DisplayAdAdapter;
import com.facebook.ads.internal.m.AdDefinition;
import com.facebook.ads.internal.m.PlacementResponse;
import com.facebook.ads.internal.m.TrackingEvent;
import com.facebook.ads.internal.protocol.AdErrorInfo;
import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.internal.t.ClearTextPolicy;
import com.facebook.ads.internal.w.e.TrackerPing;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DisplayAdControllerTest {
  /**
   * Entries are kept in call order: the adapter for onAdReady, the error type for onError, and
   * "click" for onAdClicked. JUnit makes a new instance for each test, so each test starts with an
   * empty list.
   */
  private final List<Object> told = new ArrayList<>();

  private DisplayAdController load(String placementId, int timeoutMillis) {
    Map<TrackingEvent, List<String>> trackers = new EnumMap<>(TrackingEvent.class);
    for (TrackingEvent event : TrackingEvent.values())
      trackers.put(event, Arrays.asList("https://example.com/" + event));
    // timeoutMillis goes into the ad definition. The tests pass 1000 for a normal load and 0 to
    // force the timeout.
    AdDefinition ad = new AdDefinition(timeoutMillis, trackers);
    DisplayAdController controller = new DisplayAdController(RuntimeEnvironment.getApplication(),
        new AdPlacement(new PlacementResponse(ad), ClearTextPolicy.NONE));
    // The listener is set before load(), so any callback that load produces reaches told.
    controller.listener = new AdController.Listener() {
      public void onAdReady(AdAdapter ad) { told.add(ad); }
      public void onError(AdErrorInfo error) { told.add(error.getErrorType()); }
      public void onAdClicked() { told.add("click"); }
    };
    controller.load(placementId);
    return controller;
  }

  /**
   * Keeps each logged URL that begins with the event's tracker URL, so query parameters added
   * after it, such as delay=, error= or msg=, still match.
   */
  private static List<String> pings(TrackingEvent event) {
    List<String> urls = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(TrackerPing.TAG))
      if (item.msg.startsWith("https://example.com/" + event)) urls.add(item.msg);
    return urls;
  }

  @Test
  public void loadKeepsTheAdapterTellsTheListenerOnceAndCancelsTheTimeout() {
    DisplayAdController controller = load("placement", 1000);
    // Five virtual seconds let the adapter's posted answer run and let the 1000 ms timeout come
    // due. Seeing exactly one REQUEST ping with no error= shows the timeout did not fire as well.
    ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    assertTrue(controller.loadedAdapter instanceof DisplayAdAdapter);
    assertEquals(Arrays.asList(controller.loadedAdapter), told);
    List<String> requests = pings(TrackingEvent.REQUEST);
    assertEquals(1, requests.size());
    assertTrue(requests.get(0).contains("delay="));
    assertTrue(!requests.get(0).contains("error="));
  }

  @Test
  public void failurePassesTheErrorOnAndPingsItsCodeAndMessage() {
    // A null placement id makes the load fail with NO_FILL, and its ping carries that code.
    DisplayAdController controller = load(null, 1000);
    ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    assertNull(controller.loadingAdapter);
    assertEquals(Arrays.asList(AdErrorType.NO_FILL), told);
    List<String> requests = pings(TrackingEvent.REQUEST);
    assertEquals(1, requests.size());
    assertTrue(requests.get(0).contains("error=" + AdErrorType.NO_FILL.getErrorCode()));
    // The message is URL-encoded in the ping, so "no placement id" appears with %20 for each
    // space.
    assertTrue(requests.get(0).contains("msg=no%20placement%20id"));
  }

  @Test
  public void timeoutReleasesTheAdapterAndPingsTimeout() {
    // a timeout of 0 comes due before the adapter's answer
    DisplayAdController controller = load("placement", 0);
    // One second is enough here, because a timeout of 0 is due at once.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertNull(controller.loadingAdapter);
    assertNull(controller.loadedAdapter);
    assertEquals(Arrays.asList(AdErrorType.NO_FILL), told);
    List<String> requests = pings(TrackingEvent.REQUEST);
    assertEquals(1, requests.size());
    // The ping carries -1 and msg=timeout, while the listener is told NO_FILL, so the pinged code
    // and the reported type differ in this case.
    assertTrue(requests.get(0).contains("error=-1"));
    assertTrue(requests.get(0).contains("msg=timeout"));
  }

  @Test
  public void impressionAndClickPingOnceEach() {
    DisplayAdController controller = load("placement", 1000);
    ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    DisplayAdAdapter adapter = (DisplayAdAdapter) controller.loadedAdapter;
    // The view is seen twice and clicked twice. The impression and click trackers ping once each,
    // but the listener hears every click, so told ends with the adapter, then "click", "click".
    adapter.onViewSeen();
    adapter.onViewSeen();
    adapter.onViewClicked();
    adapter.onViewClicked();
    assertEquals(1, pings(TrackingEvent.IMPRESSION).size());
    assertEquals(1, pings(TrackingEvent.CLICK).size());
    assertEquals(Arrays.asList(adapter, "click", "click"), told);
  }

  @Test
  public void showHandsOnAReadyAdAndRefusesOneAlreadyDisplayed() {
    DisplayAdController controller = load("placement", 1000);
    ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    // show hands the loaded adapter to the listener again, so it sits at index 0 from the load and
    // at index 1 from this call.
    controller.show();
    assertSame(controller.loadedAdapter, told.get(1));
    ((DisplayAdAdapter) controller.loadedAdapter).onViewSeen();
    assertThrows(IllegalStateException.class, controller::show);
  }
}
