/*
 * Carries one DataBean describing an ordered item: its spec, image, title, a borrowing amount
 * string and a double amount.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;

/**
 * 商品下单结果
 */
public class DirectOrderData extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String goodsSpec;
        private String image;
        private String goodsTitle;
        /**
         * The two amounts differ in type: borrowingAmount is text that needs parsing, while
         * actualReimAmount is a double that reads 0.0 when absent and carries binary rounding.
         */
        private String borrowingAmount;
        private double actualReimAmount;

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public String getImage() {
            return image;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public String getBorrowingAmount() {
            return borrowingAmount;
        }

        public double getActualReimAmount() {
            return actualReimAmount;
        }
    }
}
