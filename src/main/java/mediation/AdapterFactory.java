/*
 * Sdk calls create once per type id in a key's order, and skips that type when the result is null.
 */
package mediation;

import android.content.Context;

/**
 * 按广告类型创建插屏事件
 */
public abstract class AdapterFactory {
    public abstract Event create(Context context, int type, String key);
}
