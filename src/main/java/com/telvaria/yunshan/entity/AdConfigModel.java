package com.telvaria.yunshan.entity;

import java.util.Map;

/**
 * The config server's answer: a status code and the config map of the asked key.
 */
public class AdConfigModel {
    /**
     * These are filled from the server's answer; the class has no setters.
     */
    private int code;
    private Map<String, String> obj;

    public int getCode() {
        return code;
    }

    public Map<String, String> getObj() {
        return obj;
    }
}
