/*
 * A reply bean for early repayment details: principal left, handling fees, overdue fee and total,
 * all inside data.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;

/**
 * 提前还款详情
 */
public class AdvanceOrder extends BaseBean {

    private Bean data;

    public Bean getData() {
        return data;
    }

    public static class Bean implements Serializable {

        /**
         * Every amount arrives as text and is returned unchanged. Nothing here sums or checks
         * them, so totalRepayment is exactly what the server sent.
         */
        private String remainingRepaymentPrincipal;
        private String handlingFeeAfter;
        private String handlingFeeBefore;
        private String overdueFee;
        private String totalRepayment;

        public String getRemainingRepaymentPrincipal() {
            return remainingRepaymentPrincipal;
        }

        public String getHandlingFeeAfter() {
            return handlingFeeAfter;
        }

        public String getHandlingFeeBefore() {
            return handlingFeeBefore;
        }

        public String getOverdueFee() {
            return overdueFee;
        }

        public String getTotalRepayment() {
            return totalRepayment;
        }
    }
}
