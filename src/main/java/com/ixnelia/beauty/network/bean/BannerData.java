/*
 * Holds a list of BannerBean entries, each a mutable record of an image link, a target link, a
 * title and jump settings. Unlike most response types here, the entries have setters, so they can
 * be built or changed after creation. getData returns the list itself, so any such change is seen
 * by every holder of this response.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页轮播图
 */
public class BannerData extends BaseBean {

    private List<BannerBean> data;

    public List<BannerBean> getData() {
        return data;
    }

    /**
     * Static nested, so serializing an entry carries no reference to the outer response.
     */
    public static class BannerBean implements Serializable {

        private String id;
        private String imgUrl;
        private String httpUrl;
        private String title;
        /**
         * jumpType and needLogin are plain ints: an absent value reads as 0, not null, so a caller
         * cannot tell a missing value from a real 0.
         */
        private int jumpType;
        private String jumpPage;
        private int needLogin;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getHttpUrl() {
            return httpUrl;
        }

        public void setHttpUrl(String httpUrl) {
            this.httpUrl = httpUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public String getJumpPage() {
            return jumpPage;
        }

        public void setJumpPage(String jumpPage) {
            this.jumpPage = jumpPage;
        }

        public int getNeedLogin() {
            return needLogin;
        }

        public void setNeedLogin(int needLogin) {
            this.needLogin = needLogin;
        }
    }
}
