/*
 * Response wrapper whose data is the logged-in UserBean, read through getData.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

/**
 * 登录结果
 */
public class UserData extends BaseBean {

    private UserBean data;

    public UserBean getData() {
        return data;
    }
}
