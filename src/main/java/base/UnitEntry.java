/*
 * Holds a placement's network type order and on switch; orderFor uses the placement's own entry
 * when usable, otherwise the global one.
 */
package base;

import java.util.Map;

/**
 * 一个广告位的网络顺序和开关
 */
public class UnitEntry {
    public int[] typeIds;
    public boolean enabled;

    public static UnitEntry of(int[] typeIds, boolean enabled) {
        UnitEntry e = new UnitEntry();
        e.typeIds = typeIds;
        e.enabled = enabled;
        return e;
    }

    /**
     * 广告位的网络顺序：广告位自己的配置，否则全局配置；都没有（或未开启）时为 null
     */
    public static int[] orderFor(Map<String, UnitEntry> units, String key, UnitEntry placement) {
        UnitEntry e = units == null ? null : units.get(key);
        if (e == null || !e.enabled || e.typeIds == null) {
            e = placement;
        }
        // Null when the chosen entry is missing or disabled, which makes BannerLoader fall back to
        // its default order.
        return e != null && e.enabled ? e.typeIds : null;
    }
}
