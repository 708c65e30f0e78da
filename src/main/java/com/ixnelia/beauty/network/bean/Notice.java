/*
 * Holds a url, a title and a skipType, all strings with getters only and no BaseBean parent; each
 * is null when absent.
 */
package com.ixnelia.beauty.network.bean;

import java.io.Serializable;

/**
 * 推送通知内容
 */
public class Notice implements Serializable {

    private String url;
    private String title;
    private String skipType;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getSkipType() {
        return skipType;
    }
}
