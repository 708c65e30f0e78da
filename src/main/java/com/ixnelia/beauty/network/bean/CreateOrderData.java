/*
 * Returns the order id from a single DataBean through getData; both data and orderId read as null
 * when absent.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;

/**
 * 借款下单结果
 */
public class CreateOrderData extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
