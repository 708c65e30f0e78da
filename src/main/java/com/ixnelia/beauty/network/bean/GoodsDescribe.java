/*
 * Extends BaseBean's code and msg with a read-only string data field.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

/**
 * 商品图文详情（HTML）
 */
public class GoodsDescribe extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
