/*
 * Returns a status string and a reason string inside one DataBean.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;

/**
 * 还款状态
 */
public class PayStatusData extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String status;
        /**
         * reason is read independently of status, so either may be null without the other.
         */
        private String reason;

        public String getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }
    }
}
