/*
 * Returns a single reimId string inside a DataBean, null if either level is absent.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;

/**
 * 还款申请结果
 */
public class PayMsgData extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * A string, so the id keeps any leading zeros as received.
         */
        private String reimId;

        public String getReimId() {
            return reimId;
        }
    }
}
