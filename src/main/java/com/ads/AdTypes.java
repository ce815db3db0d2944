/*
 * Maps a remote config network name to its ad type id by exact, case-sensitive match; any other
 * name, null included, gives -1.
 */
package com.ads;

/**
 * 远程配置里的网络名到广告类型
 */
public class AdTypes {
    public static int typeId(String name) {
        if ("facebook".equals(name)) {
            return 2;
        }
        if ("admob".equals(name)) {
            return 3;
        }
        if ("applovin".equals(name)) {
            return 9;
        }
        if ("ironsource".equals(name)) {
            return 15;
        }
        if ("admob_alt".equals(name)) {
            return 18;
        }
        return -1;
    }
}
