/*
 * Interstitial mediation kept in static state. preload builds, once per key, one Event per type id
 * in the key's order, then starts loading each one. show plays the first ready Event in that
 * order, but no sooner than the set interval after the last successful show. init,
 * setAdapterFactory and setListener must run before a key's first preload, because its list is
 * cached and never rebuilt.
 */
package sdk;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import base.UnitEntry;
import mediation.AdapterFactory;
import mediation.Event;
import util.Logger;

/**
 * 插屏聚合：每个广告位按顺序每个网络一个事件，播放第一个读好的
 */
public class Sdk {
    public static Map<String, UnitEntry> feedUnits = new HashMap<>();
    private static Context context;
    private static int[] defaultOrder;
    private static UnitEntry feedPlacement;
    private static AdapterFactory factory;
    private static Listener listener;
    /**
     * Per-key Event lists in order. An empty list is stored too when no factory or order existed
     * at the first preload.
     */
    private static final Map<String, List<Event>> events = new HashMap<>();
    private static long intervalMillis;
    private static long lastShow;
    private static int idp;
    private static final Random random = new Random();

    public static void init(Context c, int[] order) {
        context = c;
        defaultOrder = order;
    }

    public static void setAdapterFactory(AdapterFactory adapterFactory) {
        factory = adapterFactory;
    }

    public static void setListener(Listener l) {
        listener = l;
    }

    public static void configureFeed(int[] typeIds, boolean enabled) {
        feedPlacement = UnitEntry.of(typeIds, enabled);
    }

    private static int[] orderFor(String key) {
        // A per-key entry or the global placement, as UnitEntry.orderFor decides; null from it
        // falls back to the init order.
        int[] order = UnitEntry.orderFor(feedUnits, key, feedPlacement);
        return order != null ? order : defaultOrder;
    }

    public static void preload(String key) {
        List<Event> list = events.get(key);
        if (list == null) {
            list = new ArrayList<>();
            int[] order = orderFor(key);
            if (factory != null && order != null) {
                for (int type : order) {
                    Event e = factory.create(context, type, key);
                    if (e != null) {
                        e.setListener(listener);
                        list.add(e);
                    }
                }
            }
            events.put(key, list);
        }
        for (Event e : list) {
            e.loadAd();
        }
    }

    public static boolean isLoaded(String key) {
        List<Event> list = events.get(key);
        if (list != null) {
            for (Event e : list) {
                if (e.isAdReady()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void show(String key) {
        long now = SystemClock.elapsedRealtime();
        // A lastShow of 0 means nothing has been shown yet. Example: with a 30 s interval,
        // lastShow 100000 and now 120000, the gap is 20000 < 30000, so the call is skipped.
        if (lastShow != 0 && now - lastShow < intervalMillis) {
            Logger.v("Sdk", "interval not passed " + key);
            return;
        }
        List<Event> list = events.get(key);
        if (list == null) {
            return;
        }
        for (Event e : list) {
            if (e.isAdReady()) {
                // Only a successful show restarts the interval; either way, only the first ready
                // Event is tried.
                if (e.showAd()) {
                    lastShow = now;
                }
                return;
            }
        }
    }

    public static void setTimeInterval(int seconds) {
        // The 1000L makes the product a long, so large second counts do not overflow int.
        intervalMillis = seconds * 1000L;
    }

    public static void setIdp(int percent) {
        idp = percent;
    }

    public static boolean isHitIdp() {
        // nextInt(100) gives 0 to 99, so 30 hits for 30 of the 100 values. A value of 0 never
        // hits, and 100 or more always does.
        return random.nextInt(100) < idp;
    }
}
