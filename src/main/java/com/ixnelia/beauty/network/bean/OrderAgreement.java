/*
 * Holds a list of entries, each with a name, order id, status, tagSendSms, type and url, all as
 * strings.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单合同列表
 */
public class OrderAgreement extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String name;
        private String orderId;
        private String status;
        /**
         * tagSendSms is a string, not a boolean, so any check must compare the exact text
         * received.
         */
        private String tagSendSms;
        private String type;
        /**
         * url is null when absent, so callers check it before opening it.
         */
        private String url;

        public String getName() {
            return name;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getStatus() {
            return status;
        }

        public String getTagSendSms() {
            return tagSendSms;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
