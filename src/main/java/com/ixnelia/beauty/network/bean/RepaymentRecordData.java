/*
 * Response bean whose data lists repayment records, each with the amount actually paid and the
 * settlement time, both as Strings with getters only.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 还款记录
 */
public class RepaymentRecordData extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * A String rather than a number, so callers parse it before any sum.
         */
        private String currentActualAmount;
        private String currentSettlementTime;

        public String getCurrentActualAmount() {
            return currentActualAmount;
        }

        public String getCurrentSettlementTime() {
            return currentSettlementTime;
        }
    }
}
