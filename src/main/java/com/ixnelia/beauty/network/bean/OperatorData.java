/*
 * Returns one redirect URL string inside a DataBean.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;

/**
 * 运营商认证H5地址
 */
public class OperatorData extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null when absent; a missing DataBean also makes getData return null, so callers check
         * both.
         */
        private String redirectUrl;

        public String getRedirectUrl() {
            return redirectUrl;
        }
    }
}
