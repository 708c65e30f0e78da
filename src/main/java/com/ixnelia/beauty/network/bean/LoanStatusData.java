/*
 * Holds one DataBean with a state int, an order id, a total amount and a rate as strings, a long
 * value, an int and a second order id.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;

/**
 * 借款状态
 */
public class LoanStatusData extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int loaState;
        private String orderId;
        private String totalLoaAmount;
        private String intRate;
        /**
         * lockDate is a long, a number rather than text; an absent value reads 0, and this class
         * sets no unit for it.
         */
        private long lockDate;
        /**
         * goRepaymentBtn reads 0 when absent, while goRepaymentOrderId reads null, so the two need
         * different absence checks.
         */
        private int goRepaymentBtn;
        private String goRepaymentOrderId;

        public int getLoaState() {
            return loaState;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getTotalLoaAmount() {
            return totalLoaAmount;
        }

        public String getIntRate() {
            return intRate;
        }

        public long getLockDate() {
            return lockDate;
        }

        public int getGoRepaymentBtn() {
            return goRepaymentBtn;
        }

        public String getGoRepaymentOrderId() {
            return goRepaymentOrderId;
        }
    }
}
