/*
 * Holds a list of item summaries, each with an id, image URL, title, subtitle and price, all as
 * strings with getters only.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品列表
 */
public class Goods extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String imgUrl;
        private String goodsTitle;
        private String subTitle;
        /**
         * price is text, not a number, so it can be shown as received, but any comparison or sum
         * needs parsing; absent means null.
         */
        private String price;

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getPrice() {
            return price;
        }
    }
}
