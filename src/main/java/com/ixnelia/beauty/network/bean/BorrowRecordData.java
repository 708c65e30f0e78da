/*
 * Holds a list of record entries, each giving a creation time, an amount, an order id and a
 * status, all as strings with getters only.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 借款记录
 */
public class BorrowRecordData extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String gmtCreate;
        private String lonAmount;
        private String orderId;
        /**
         * status is free text, so a comparison must match the exact string received; an absent
         * value is null.
         */
        private String status;

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getLonAmount() {
            return lonAmount;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getStatus() {
            return status;
        }
    }
}
