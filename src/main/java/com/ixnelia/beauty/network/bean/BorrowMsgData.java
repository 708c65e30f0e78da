/*
 * Carries one DataBean holding an amount string, a first repayment date string and a list of
 * Period options, each pairing a period count with a per-period rate.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 借款信息：额度、首期还款日和可选期数
 */
public class BorrowMsgData extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Amount and date are kept as strings, so any arithmetic or date handling needs parsing
         * first.
         */
        private String lonAmount;
        private String firstRepaymentDate;
        private List<Period> periodsList;

        public String getLonAmount() {
            return lonAmount;
        }

        public String getFirstRepaymentDate() {
            return firstRepaymentDate;
        }

        public List<Period> getPeriodsList() {
            return periodsList;
        }
    }

    public static class Period implements Serializable {

        private int periodsNum;
        /**
         * Stored as a double, so rates are binary approximations, and sums or products of them can
         * carry rounding error.
         */
        private double eachPeriodRate;

        public int getPeriodsNum() {
            return periodsNum;
        }

        public double getEachPeriodRate() {
            return eachPeriodRate;
        }
    }
}
