/*
 * Turns remote ad configuration JSON into static settings of the ad classes. loadFromJson parses
 * the text with Gson and hands the resulting ConfigBundle to apply. For banner, interstitial, feed
 * and then stream, apply passes placement type ids and the enabled flag to a configure method, and
 * replaces the unit map when buildTypeMap yields one. AdTypes.typeId turns ad type names into
 * integer ids, and names it maps to -1 are dropped. Per-key unit ids also accumulate in the four
 * static IdMaps across calls.
 */
package config;

import android.text.TextUtils;

import com.ads.AdTypes;
import com.google.gson.Gson;

import video.RewardedAd;
import video.VideoTaskManager;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import base.UnitEntry;
import display.DisplayAds;
import sdk.Sdk;
import cg.FieldMeta;

/**
 * 解析远程配置，更新内容
 */
public class ConfigApplier {

    /**
     * Each IdMaps gathers unit ids per config key for one ad format; buildTypeMap adds or
     * overwrites entries but nothing here removes them, so keys from earlier configs remain.
     */
    public static final IdMaps bannerMaps = new IdMaps();
    public static final IdMaps interstitialMaps = new IdMaps();
    public static final IdMaps streamMaps = new IdMaps();
    public static final IdMaps feedMaps = new IdMaps();

    /**
     * A parse failure is swallowed before apply runs, so settings stay as they were.
     */
    public static void loadFromJson(String data) {
        try {
            Gson gson = new Gson();
            ConfigBundle config = gson.fromJson(data, ConfigBundle.class);
            apply(config);
        } catch (Exception e) {
        }
    }

    /**
     * A section whose field is null is skipped and keeps its current settings. One try block
     * covers everything, so an exception stops the later sections while earlier ones stay applied.
     */
    public static void apply(ConfigBundle cfg) {
        try {
            if (cfg.bannerPlacement != null) {
                DisplayAds.configureBanner(toTypeIds(cfg.bannerPlacement), cfg.bannerPlacement.enabled);
            }
            if (cfg.bannerUnits != null) {
                Map<String, UnitEntry> m = buildTypeMap(cfg.bannerUnits, bannerMaps);
                // A null result means no key resolved any type id; the existing map is then kept
                // rather than emptied.
                if (m != null) {
                    DisplayAds.bannerUnits = m;
                }
            }
            if (cfg.interstitialPlacement != null) {
                DisplayAds.configureInterstitial(toTypeIds(cfg.interstitialPlacement), cfg.interstitialPlacement.enabled);
            }
            if (cfg.interstitialUnits != null) {
                Map<String, UnitEntry> m = buildTypeMap(cfg.interstitialUnits, interstitialMaps);
                if (m != null) {
                    DisplayAds.interstitialUnits = m;
                }
            }
            if (cfg.feedPlacement != null) {
                Sdk.configureFeed(toTypeIds(cfg.feedPlacement), cfg.feedPlacement.enabled);
            }
            if (cfg.feedUnits != null) {
                Map<String, UnitEntry> m = buildTypeMap(cfg.feedUnits, feedMaps);
                if (m != null) {
                    Sdk.feedUnits = m;
                }
            }

            // Cached video tasks are recycled and dropped before the stream section, even when the
            // bundle has no stream fields, so tasks fetched afterwards through getOrCreateTask are
            // created anew.
            if (VideoTaskManager.getInstance() != null) {
                VideoTaskManager.getInstance().recycle();
            }
            if (cfg.streamPlacement != null) {
                RewardedAd.configureStream(toTypeIds(cfg.streamPlacement), cfg.streamPlacement.enabled);
            }
            if (cfg.streamUnits != null) {
                Map<String, UnitEntry> m = buildTypeMap(cfg.streamUnits, streamMaps);
                if (m != null) {
                    RewardedAd.streamUnits = m;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds one UnitEntry per key holding the resolved type ids in unit order plus that key's
     * enabled flag. For example, units resolving to 5 and 3, the second with a non-empty id, give
     * typeIds {5, 3} and store that id under the key in maps.adMobIds. Keys that are empty, lack a
     * units array or resolve no ids get no entry.
     */
    private static Map<String, UnitEntry> buildTypeMap(Map<String, SourceConfig> src, IdMaps maps) {
        Map<String, UnitEntry> m = null;
        for (Map.Entry<String, SourceConfig> en : src.entrySet()) {
            String key = en.getKey();
            SourceConfig items = en.getValue();
            if (TextUtils.isEmpty(key) || items.units == null) continue;

            List<Integer> collected = new LinkedList<>();
            for (UnitConfig u : items.units) {
                int t = AdTypes.typeId(u.name);
                if (t == -1) continue;
                collected.add(t);
                // Only types 2, 3 and 18 record ids; for repeated units of one type under one key,
                // the last non-empty id wins.
                if (!TextUtils.isEmpty(u.id)) {
                    switch (t) {
                        case 2:
                            maps.facebookIds = putIdEntry(maps.facebookIds, key, u);
                            break;
                        case 3:
                            maps.adMobIds = putIdEntry(maps.adMobIds, key, u);
                            break;
                        case 18:
                            maps.adMobAltIds = putIdEntry(maps.adMobAltIds, key, u);
                            break;
                    }
                }
            }
            if (collected.size() > 0) {
                // Created lazily, so the method returns null when no key qualifies, which apply
                // treats as no change.
                if (m == null) m = new HashMap<>();
                int[] arr = new int[collected.size()];
                for (int i = 0; i < collected.size(); i++) {
                    arr[i] = collected.get(i);
                }
                UnitEntry e = new UnitEntry();
                e.typeIds = arr;
                e.enabled = items.enabled;
                m.put(key, e);
            }
        }
        return m;
    }

    /**
     * Returns the map, created if null, so the caller can store it back into its IdMaps field.
     */
    private static Map<String, String> putIdEntry(Map<String, String> m, String key, UnitConfig u) {
        if (m == null) m = new HashMap<>();
        m.put(key, u.id);
        return m;
    }

    /**
     * Returns null, not an empty array, when there are no names or none resolve; names resolving
     * to {-1, 7} give {7}.
     */
    private static int[] toTypeIds(PlacementConfig p) {
        if (p == null || p.typeNames == null) return null;
        List<Integer> collected = new LinkedList<>();
        for (String s : p.typeNames) {
            int t = AdTypes.typeId(s);
            if (t != -1) collected.add(t);
        }
        if (collected.size() > 0) {
            int[] arr = new int[collected.size()];
            for (int i = 0; i < collected.size(); i++) arr[i] = collected.get(i);
            return arr;
        }
        return null;
    }

    /**
     * json实体类
     */
    class UnitConfig {
        @FieldMeta(name = "")
        String name;
        @FieldMeta(name = "")
        String id;
    }

    class SourceConfig {
        @FieldMeta(name = "")
        UnitConfig[] units;
        @FieldMeta(name = "")
        boolean enabled;
    }

    /**
     * Plain Gson fills these fields by name; a missing key leaves a field null, which apply reads
     * as leave unchanged.
     */
    public class ConfigBundle {
        @FieldMeta(name = "")
        Map<String, SourceConfig> streamUnits;
        @FieldMeta(name = "")
        Map<String, SourceConfig> feedUnits;
        @FieldMeta(name = "")
        Map<String, SourceConfig> bannerUnits;
        @FieldMeta(name = "")
        Map<String, SourceConfig> interstitialUnits;

        @FieldMeta(name = "")
        PlacementConfig streamPlacement;
        @FieldMeta(name = "")
        PlacementConfig feedPlacement;
        @FieldMeta(name = "")
        PlacementConfig bannerPlacement;
        @FieldMeta(name = "")
        PlacementConfig interstitialPlacement;
    }

    class PlacementConfig {
        @FieldMeta(name = "")
        String[] typeNames;
        @FieldMeta(name = "")
        boolean enabled;
    }

    public static class IdMaps {
        public Map<String, String> facebookIds = new HashMap<>();
        public Map<String, String> adMobIds = new HashMap<>();
        public Map<String, String> adMobAltIds = new HashMap<>();
    }
}
