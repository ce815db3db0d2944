/*
 * Returns a random UUID kept in a private prefs file whose name is also the key. A new id is made
 * and saved on the first call or when the stored value is empty.
 */
package video;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 本次安装的广告 id，生成一次后保存
 */
public class AdIdHelper {
    private static final String PREFS = "ad_id";

    public static String getAdvertisingId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(PREFS, null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            // apply writes in the background, but the new id is returned at once.
            prefs.edit().putString(PREFS, id).apply();
        }
        return id;
    }
}
