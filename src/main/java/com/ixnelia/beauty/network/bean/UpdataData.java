/*
 * Response bean for update information. data holds the version, a download address, a description,
 * a forced-upgrade value and hiddenReceive.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;

/**
 * 新版本信息
 */
public class UpdataData extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String version;
        private String versionUrl;
        private String content;
        /**
         * A String, not a boolean, so callers compare its text.
         */
        private String hasForcedUpgrade;
        /**
         * An int, unlike the other update values.
         */
        private int hiddenReceive;

        public String getVersion() {
            return version;
        }

        public String getVersionUrl() {
            return versionUrl;
        }

        public String getContent() {
            return content;
        }

        public String getHasForcedUpgrade() {
            return hasForcedUpgrade;
        }

        public int getHiddenReceive() {
            return hiddenReceive;
        }
    }
}
