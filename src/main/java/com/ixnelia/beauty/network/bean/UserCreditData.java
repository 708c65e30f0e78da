/*
 * Response bean for the user's credit, whose data carries the limit, monthly rate and state.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;

/**
 * 用户授信额度
 */
public class UserCreditData extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * The limit, rate and state are all Strings, so callers parse or compare their text.
         */
        private String creditLimit;
        private String monthRate;
        private String state;

        public String getCreditLimit() {
            return creditLimit;
        }

        public String getMonthRate() {
            return monthRate;
        }

        public String getState() {
            return state;
        }
    }
}
