/*
 * Reads a JSON object whose keys name ads and whose values are objects holding up to three
 * integers under decoded key names. Each becomes an AdConfigStore.Entry stored in the static
 * AdConfigStore.entries, replacing any entry for that key. A field that is absent keeps the Entry
 * default. A JSONException, such as a value that is not an object, stops the loop but keeps
 * entries already stored.
 */
package config;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import base.AdConfigStore;
import app.strings.StringDecoder;

/**
 * 广告配置表解析
 */
public class RemoteConfigParser {
    public static void parseConfigJson(String data) {
        try {
            JSONObject jsonBody = new JSONObject(data);
            Iterator<String> keys = jsonBody.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                //广告具体配置
                AdConfigStore.Entry config = new AdConfigStore.Entry();
                JSONObject info = jsonBody.getJSONObject(key);
                if (info.has(StringDecoder.decode(new byte[]{}, ""))) {
                    config.level = info.getInt(StringDecoder.decode(new byte[]{}, ""));
                }
                if (info.has(StringDecoder.decode(new byte[]{}, ""))) {
                    config.amount = info.getInt(StringDecoder.decode(new byte[]{}, ""));
                }
                if (info.has(StringDecoder.decode(new byte[]{}, ""))) {
                    // The value is read in seconds and stored in milliseconds: 30 becomes 30000.
                    config.timeMillis = info.getInt(StringDecoder.decode(new byte[]{}, "")) * 1000;
                }
                AdConfigStore.entries.put(key, config);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
