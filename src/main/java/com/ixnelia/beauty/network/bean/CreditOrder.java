/*
 * Models a three-level tree: one DataBean holds a list of CreditCoop groups, and each group names
 * a cooperator and lists its OrderInfo entries. Readers walk data, then each group, then each
 * entry, and any level may be null if absent.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 授信审核列表，按合作机构分组
 */
public class CreditOrder extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<CreditCoop> creditCoopVoList;

        public List<CreditCoop> getCreditCoopVoList() {
            return creditCoopVoList;
        }
    }

    public static class CreditCoop implements Serializable {

        private String cooperatorName;
        private List<OrderInfo> creditOrderVoList;

        public String getCooperatorName() {
            return cooperatorName;
        }

        public List<OrderInfo> getCreditOrderVoList() {
            return creditOrderVoList;
        }
    }

    public static class OrderInfo implements Serializable {

        /**
         * applyAmount and applyDate are strings and need parsing for any arithmetic or date
         * comparison.
         */
        private String applyAmount;
        private String applyDate;
        /**
         * creditId is an int, so an absent id reads as 0 and looks the same as a real id of 0.
         */
        private int creditId;
        private String name;

        public String getApplyAmount() {
            return applyAmount;
        }

        public String getApplyDate() {
            return applyDate;
        }

        public int getCreditId() {
            return creditId;
        }

        public String getName() {
            return name;
        }
    }
}
