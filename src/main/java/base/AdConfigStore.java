/*
 * Enforces remotely configured caps per network name: entries holds each name's limit, and each
 * store keeps its own name and type count in the ad_limits SharedPreferences under id_start and
 * id_count. A store is blocked while its current window is open and its count has reached the
 * amount.
 */
package base;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * 远程配置的广告次数限制：每个网络和类型一个计数，存在 SharedPreferences 里
 */
public class AdConfigStore {
    public static Map<String, Entry> entries = new HashMap<>();
    private static final String PREFS = "ad_limits";
    private final SharedPreferences prefs;
    private final String name;
    private final String id;

    public static class Entry {
        public int level;
        public int amount;
        public int timeMillis;
    }

    private AdConfigStore(Context context, String name, String type) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.name = name;
        this.id = name + "_" + type;
    }

    public static AdConfigStore create(Context context, String name, String type) {
        return new AdConfigStore(context, name, type);
    }

    /**
     * 窗口未结束且次数已满时被限制
     */
    public boolean isBlocked() {
        Entry e = entries.get(name);
        if (e == null || e.amount <= 0) {
            return false;
        }
        // With amount 3 and timeMillis 60000, a window started at t with count 3 blocks until t +
        // 60000; a missing start reads as 0, so it does not block.
        if (System.currentTimeMillis() - prefs.getLong(id + "_start", 0) >= e.timeMillis) {
            return false;
        }
        return prefs.getInt(id + "_count", 0) >= e.amount;
    }

    /**
     * 计一次，上一个窗口结束后重新开始
     */
    public void doInc(Context context) {
        Entry e = entries.get(name);
        long now = System.currentTimeMillis();
        long start = prefs.getLong(id + "_start", 0);
        int count = prefs.getInt(id + "_count", 0);
        // An elapsed window or a missing entry restarts the window at now, so the write stores
        // count 1; otherwise one is added to the stored count.
        if (e == null || now - start >= e.timeMillis) {
            start = now;
            count = 0;
        }
        prefs.edit().putLong(id + "_start", start).putInt(id + "_count", count + 1).apply();
    }
}
