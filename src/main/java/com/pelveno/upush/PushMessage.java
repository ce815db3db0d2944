/*
 * Plain holder that Gson fills from a push payload. Titles and contents map locale keys to text,
 * start as empty maps, and are read when the notification is built.
 */
package com.pelveno.upush;

import cg.FieldMeta;

import java.util.HashMap;
import java.util.Map;

public class PushMessage {
    @FieldMeta(value = "")
    private String type;
    @FieldMeta(value = "")
    private String extra = null;
    @FieldMeta(value = "")
    private Map<String, String> titles = new HashMap<>();
    @FieldMeta(value = "")
    private Map<String, String> contents = new HashMap<>();

    public Map<String, String> getTitles() {
        return this.titles;
    }

    public String getType() {
        return this.type;
    }

    public Map<String, String> getContents() {
        return this.contents;
    }
}
