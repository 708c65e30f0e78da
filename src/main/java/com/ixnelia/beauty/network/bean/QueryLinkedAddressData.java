package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

/**
 * 省市区联动地址
 */
public class QueryLinkedAddressData extends BaseBean {
}
