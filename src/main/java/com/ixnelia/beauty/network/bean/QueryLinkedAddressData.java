/*
 * Response wrapper whose data field holds the address entries of one level, read through getData.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.util.List;

/**
 * 省市区联动地址
 */
public class QueryLinkedAddressData extends BaseBean {

    private List<QueryLinkedAddressBean> data;

    public List<QueryLinkedAddressBean> getData() {
        return data;
    }
}
