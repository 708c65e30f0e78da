/*
 * Holds a list of entries with the same fields as a BannerData entry (id, image URL, target URL,
 * title, jumpType, jumpPage, needLogin) but without setters, so entries are read-only.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页导航
 */
public class NavigationData extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A separate type from BannerData.BannerBean, so changing one leaves the other as it is.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String imgUrl;
        private String httpUrl;
        private String title;
        /**
         * jumpType and needLogin are ints defaulting to 0 when absent; the class gives their
         * values no meaning, so a 0 may mean either missing or a real 0.
         */
        private int jumpType;
        private String jumpPage;
        private int needLogin;

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getHttpUrl() {
            return httpUrl;
        }

        public String getTitle() {
            return title;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpPage() {
            return jumpPage;
        }

        public int getNeedLogin() {
            return needLogin;
        }
    }
}
