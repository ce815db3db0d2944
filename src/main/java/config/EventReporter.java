/*
 * Packs an ad event's five strings into a UserProfile and forwards its string form to
 * HomeController's host callback.
 */
package config;

import app.ads2.HomeController;
import app.model.UserProfile;

/**
 * 广告事件上报
 */
public class EventReporter {
    public static void reportEvent(String source, String type, String unitId, String key, String opt) {
        UserProfile item = new UserProfile();
        item.setAddress(source);
        item.setType(type);
        item.setId(unitId);
        item.setName(key);
        item.setCity(opt);
        HomeController.hostCallback.adEvent(item.toString());
    }
}
