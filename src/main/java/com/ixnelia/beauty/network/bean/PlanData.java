/*
 * Holds a list of plan entries, each with amounts, dates, a period label and a fee, all as strings
 * with getters only.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 还款计划
 */
public class PlanData extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Every amount is text, so totaling, for example, eachPeriodAmount across entries needs
         * each one parsed first; as strings, "100" sorts before "99".
         */
        private String currentActualAmount;
        private String currentPeriod;
        private String currentPrincipal;
        /**
         * currentReimDate and replayDate are two separate date strings, and nothing here ties one
         * to the other, so each is read on its own.
         */
        private String currentReimDate;
        private String eachLonAmout;
        private String eachPeriodAmount;
        private String eachPeriodGain;
        private String handlingFee;
        private String replayDate;

        public String getCurrentActualAmount() {
            return currentActualAmount;
        }

        public String getCurrentPeriod() {
            return currentPeriod;
        }

        public String getCurrentPrincipal() {
            return currentPrincipal;
        }

        public String getCurrentReimDate() {
            return currentReimDate;
        }

        public String getEachLonAmout() {
            return eachLonAmout;
        }

        public String getEachPeriodAmount() {
            return eachPeriodAmount;
        }

        public String getEachPeriodGain() {
            return eachPeriodGain;
        }

        public String getHandlingFee() {
            return handlingFee;
        }

        public String getReplayDate() {
            return replayDate;
        }
    }
}
