/*
 * Logged-in user with id, token, phone and head image address. Only phone and headUrl can be
 * changed after parsing.
 */
package com.ixnelia.beauty.network.bean;

import java.io.Serializable;

/**
 * 登录用户，序列化后保存在 SharedPreferences 中
 */
public class UserBean implements Serializable {

    /**
     * Fixed so that copies saved earlier still deserialize after compatible changes to the class;
     * changing it makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String userId;
    private String token;
    private String phone;
    private String headUrl;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
