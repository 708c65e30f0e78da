/*
 * Defines DataBean for one message: id, name, time zone, content, push type and a status int, all
 * read-only except status.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;

/**
 * 系统消息
 */
public class MessageData extends BaseBean {

    public static class DataBean implements Serializable {
        private String id;
        private String name;
        /**
         * timeZone is a plain string, so its format is whatever was received.
         */
        private String timeZone;
        private String content;
        private String pushType;
        /**
         * 2 已读
         */
        private int status;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public String getContent() {
            return content;
        }

        public String getPushType() {
            return pushType;
        }

        public int getStatus() {
            return status;
        }

        /**
         * The only setter here, so status is the one field a caller can change after creation;
         * values other than the one documented on the field are not defined by this class.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
