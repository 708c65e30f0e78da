/*
 * Wraps a list of BankCardBean entries; getData hands back the stored list itself, or null if it
 * was never set.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.util.List;

/**
 * 银行卡列表
 */
public class BankCardListData extends BaseBean {

    private List<BankCardBean> data;

    public List<BankCardBean> getData() {
        return data;
    }
}
