package base;

/**
 * 一个广告位的网络顺序和开关
 */
public class UnitEntry {
    public int[] typeIds;
    public boolean enabled;
}
