/*
 * Holds one DataBean with a list of image entries, a title, a subtitle and a SpecListBean; each
 * image entry wraps only an image URL string.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情
 */
public class GoodDetail extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<GoodsImagesBean> goodsImages;
        private String goodsTitle;
        private String subTitle;
        /**
         * wzGoodsSpec is a single object, not a list, and reads null when absent.
         */
        private SpecListBean wzGoodsSpec;

        public List<GoodsImagesBean> getGoodsImages() {
            return goodsImages;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public SpecListBean getWzGoodsSpec() {
            return wzGoodsSpec;
        }

        /**
         * Static nested inside DataBean, so each image entry serializes on its own; getGoodsImages
         * returns the stored list itself, or null.
         */
        public static class GoodsImagesBean implements Serializable {

            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }
        }
    }
}
