/*
 * Holds one BankCardBean payload, read through getData; it stays null until the private field is
 * assigned.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

/**
 * 默认银行卡
 */
public class BankCardDefaultData extends BaseBean {

    private BankCardBean data;

    public BankCardBean getData() {
        return data;
    }
}
