package com.ixnelia.beauty.base.bean;

import java.io.Serializable;

/**
 * The envelope of every answer: code, msg and, in the subclasses, data.
 */
public class BaseBean implements Serializable {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
