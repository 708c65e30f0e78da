/*
 * Holds one DataBean describing an order in detail: amounts, dates, counters and a status as
 * strings, plus a LonContract, a LonTerm and a list of StillPeriod entries. LonContract groups
 * five document strings, LonTerm a start and end date, and each StillPeriod pairs a period with a
 * repayment id. Readers go from getData to DataBean, then to the nested objects, and each level
 * can be null if absent.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 借款订单详情
 */
public class OrderData extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * canRepay and hasRegimentingRecord are strings, not booleans, so any check must compare
         * the exact text received.
         */
        private String canRepay;
        /**
         * All amounts here are strings; adding, for example, currentPrincipal and handlingFee
         * means parsing each first, and a decimal type keeps binary rounding out of the result.
         */
        private String currentPrincipal;
        private String currentReimDate;
        private String currentRepaymentAmount;
        private String currentTimeoutAmount;
        private String gmtCreate;
        private String handlingFee;
        private String hasRegimentingRecord;
        private String hasRepayAmount;
        private String lonAmount;
        private LonContract lonContract;
        private LonTerm lonTerm;
        /**
         * outstandingPeriods and remainingDay are counts stored as text, so compare them only
         * after parsing: as strings "10" sorts before "9".
         */
        private String outstandingPeriods;
        private String remainingDay;
        private String status;
        /**
         * stillPeriods is returned as the stored list itself, or null when absent.
         */
        private List<StillPeriod> stillPeriods;

        public String getCanRepay() {
            return canRepay;
        }

        public String getCurrentPrincipal() {
            return currentPrincipal;
        }

        public String getCurrentReimDate() {
            return currentReimDate;
        }

        public String getCurrentRepaymentAmount() {
            return currentRepaymentAmount;
        }

        public String getCurrentTimeoutAmount() {
            return currentTimeoutAmount;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getHandlingFee() {
            return handlingFee;
        }

        public String getHasRegimentingRecord() {
            return hasRegimentingRecord;
        }

        public String getHasRepayAmount() {
            return hasRepayAmount;
        }

        public String getLonAmount() {
            return lonAmount;
        }

        public LonContract getLonContract() {
            return lonContract;
        }

        public LonTerm getLonTerm() {
            return lonTerm;
        }

        public String getOutstandingPeriods() {
            return outstandingPeriods;
        }

        public String getRemainingDay() {
            return remainingDay;
        }

        public String getStatus() {
            return status;
        }

        public List<StillPeriod> getStillPeriods() {
            return stillPeriods;
        }
    }

    /**
     * Static nested and Serializable, so a contract record can be serialized without the outer
     * response.
     */
    public static class LonContract implements Serializable {

        private String applicationGuarantee;
        private String authorizationCredit;
        private String loContract;
        private String rcContract;
        private String tfContract;

        public String getApplicationGuarantee() {
            return applicationGuarantee;
        }

        public String getAuthorizationCredit() {
            return authorizationCredit;
        }

        public String getLoContract() {
            return loContract;
        }

        public String getRcContract() {
            return rcContract;
        }

        public String getTfContract() {
            return tfContract;
        }
    }

    /**
     * startDate and endDate are strings, so any range check needs parsing first.
     */
    public static class LonTerm implements Serializable {

        private String startDate;
        private String endDate;

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }

    /**
     * currentStillPeriod and orderRepaymentId are both strings, and a period is tied to its
     * repayment id only by sitting in the same entry.
     */
    public static class StillPeriod implements Serializable {

        private String currentStillPeriod;
        private String orderRepaymentId;

        public String getCurrentStillPeriod() {
            return currentStillPeriod;
        }

        public String getOrderRepaymentId() {
            return orderRepaymentId;
        }
    }
}
