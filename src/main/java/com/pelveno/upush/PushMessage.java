package com.pelveno.upush;

import cg.c_2;

import java.util.HashMap;
import java.util.Map;

public class PushMessage {
    @c_2(vU = "")
    private String type;
    @c_2(vU = "")
    private String extra = null;
    @c_2(vU = "")
    private Map<String, String> titles = new HashMap();
    @c_2(vU = "")
    private Map<String, String> contents = new HashMap();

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
