/*
 * Holds a server reply whose payload sits in a nested DataBean. The outer class adds one data
 * field to whatever BaseBean carries. DataBean holds eight String fields and one int state, each
 * with a getter and setter that store and return the value unchanged, with no checks.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;

/**
 * Holds the reply's payload in a single data field; when the payload is absent, data stays null
 * and getData returns null, so callers must check before reading any DataBean field.
 */
public class UserAmountData extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean implements Serializable on its own, so it can go through Java serialization apart
     * from the wrapper; any field added here must also be serializable, or writing an instance
     * fails.
     */
    public static class DataBean implements Serializable {

        /**
         * The String fields default to null rather than to an empty string, so any of them can be
         * null when the reply leaves it out.
         */
        private String loaAmount;
        private String loaRecordTitle;
        /**
         * The only primitive field: an unset loaState reads as 0, the int default, which cannot be
         * told apart from a real 0 value.
         */
        private int loaState;
        private String orderId;
        private String ovdueDate;
        private String ovdueDesc;
        private String repRecordTitle;
        private String title;
        private String titleExtendsOne;

        public String getLoaAmount() {
            return loaAmount;
        }

        public void setLoaAmount(String loaAmount) {
            this.loaAmount = loaAmount;
        }

        public int getLoaState() {
            return loaState;
        }

        public void setLoaState(int loaState) {
            this.loaState = loaState;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleExtendsOne() {
            return titleExtendsOne;
        }

        public void setTitleExtendsOne(String titleExtendsOne) {
            this.titleExtendsOne = titleExtendsOne;
        }

        public String getOvdueDate() {
            return ovdueDate;
        }

        public void setOvdueDate(String ovdueDate) {
            this.ovdueDate = ovdueDate;
        }

        public String getOvdueDesc() {
            return ovdueDesc;
        }

        public void setOvdueDesc(String ovdueDesc) {
            this.ovdueDesc = ovdueDesc;
        }

        public String getLoaRecordTitle() {
            return loaRecordTitle;
        }

        public void setLoaRecordTitle(String loaRecordTitle) {
            this.loaRecordTitle = loaRecordTitle;
        }

        public String getRepRecordTitle() {
            return repRecordTitle;
        }

        public void setRepRecordTitle(String repRecordTitle) {
            this.repRecordTitle = repRecordTitle;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
