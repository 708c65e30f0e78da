/*
 * Returns a single boolean flag inside one DataBean.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;

/**
 * 去借款前的校验
 */
public class GoBorrowData extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * A missing flag reads false, and a missing DataBean makes getData return null, so callers
         * check both.
         */
        private boolean creditLoanStatus;

        public boolean isCreditLoanStatus() {
            return creditLoanStatus;
        }
    }
}
