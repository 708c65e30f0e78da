/*
 * Response bean for loans still to be repaid. data holds one DataBean per loan with its creation
 * date, amount, outstanding periods and order id. All four values are Strings with getters only.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 待还款的借款列表
 */
public class RepaymentData extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One loan awaiting repayment; every value stays a String, so any arithmetic on the amount or
     * periods needs parsing first.
     */
    public static class DataBean implements Serializable {

        private String lonCreateDate;
        private String lonAnount;
        private String outstandingPeriods;
        private String orderId;

        public String getLonCreateDate() {
            return lonCreateDate;
        }

        public String getLonAnount() {
            return lonAnount;
        }

        public String getOutstandingPeriods() {
            return outstandingPeriods;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
