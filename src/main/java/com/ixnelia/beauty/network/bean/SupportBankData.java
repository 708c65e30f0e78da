/*
 * Response bean whose data lists the supported banks, each with an icon value and a name.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 支持的银行
 */
public class SupportBankData extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One bank as received, both values Strings with getters only.
     */
    public static class DataBean implements Serializable {

        private String bankIcon;
        private String bankName;

        public String getBankIcon() {
            return bankIcon;
        }

        public String getBankName() {
            return bankName;
        }
    }
}
