/*
 * Carries a single string payload read through getData; it is null until the private field is
 * assigned.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

/**
 * 卡号对应的银行名称
 */
public class BankNameData extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
