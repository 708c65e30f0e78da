/*
 * Reports progress as three int values in one DataBean: isPhotoUp, isWriteEnd and writePage.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;

/**
 * 授信资料填写进度
 */
public class CreditWriteInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * All three default to 0 when absent; the class defines no meaning for any value, so
         * checks must compare against the exact ints callers expect.
         */
        private int isPhotoUp;
        private int isWriteEnd;
        private int writePage;

        public int getIsPhotoUp() {
            return isPhotoUp;
        }

        public int getIsWriteEnd() {
            return isWriteEnd;
        }

        public int getWritePage() {
            return writePage;
        }
    }
}
