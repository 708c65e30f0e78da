package com.ixnelia.beauty.network.bean;

import java.util.TreeMap;

/**
 * The signed request fields, kept in key order so that the sign does not depend on the order in
 * which they were put.
 */
public class HttpParams extends TreeMap<String, Object> {

    public void add(String key, String value) {
        put(key, value);
    }
}
