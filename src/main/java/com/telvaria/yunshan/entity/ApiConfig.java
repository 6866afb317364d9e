package com.telvaria.yunshan.entity;

/**
 * Tests replace baseUrl at run time to point at their own server.
 */
public class ApiConfig {
    public static String UmengId = "YOUR_UMENG_ID";

    /**
     * Base URL of the config server, ending with a slash; the system property "config.url"
     * overrides the default of a server on this machine.
     */
    public static String baseUrl = System.getProperty("config.url", "http://localhost:8090/");
}
