/*
 * Returns one amount, lonSuccessAmount, as a string inside a DataBean.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;

/**
 * 借款申请状态
 */
public class OrderApplyStatusData extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Kept as text, so it needs parsing for arithmetic; null when absent.
         */
        private String lonSuccessAmount;

        public String getLonSuccessAmount() {
            return lonSuccessAmount;
        }
    }
}
