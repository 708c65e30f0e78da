/*
 * Holds a list of entries, each with an image URL and a title, read through getters only.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯列表
 */
public class InformationData extends BaseBean {

    private List<DataBean> data;

    /**
     * Returns the stored list itself, so a caller that changes it changes what every later caller
     * sees.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String imageUrl;
        private String title;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
