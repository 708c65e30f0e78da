/*
 * A reply bean whose data part carries one orderStatus string, kept as sent.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;

/**
 * 签署协议结果
 */
public class AgreementMsgData extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String orderStatus;

        public String getOrderStatus() {
            return orderStatus;
        }
    }
}
