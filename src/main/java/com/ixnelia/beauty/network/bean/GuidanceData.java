/*
 * Holds one DataBean with an image URL, a target URL and a title, each readable but not settable.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;

/**
 * 启动页广告
 */
public class GuidanceData extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String imgUrl;
        /**
         * Each string is null when absent, so callers check it before use.
         */
        private String httpUrl;
        private String title;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getHttpUrl() {
            return httpUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
