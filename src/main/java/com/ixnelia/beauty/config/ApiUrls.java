package com.ixnelia.beauty.config;

/**
 * 接口地址。apiHost comes from the system property "beauty.apiHost" (the backend stand-in on this
 * machine's loopback by default).
 */
public class ApiUrls {

    public static String apiHost = System.getProperty("beauty.apiHost", "http://127.0.0.1:18080/");

    public static boolean isApiHostChanged = false;
}
