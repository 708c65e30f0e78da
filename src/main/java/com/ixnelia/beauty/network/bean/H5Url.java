package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

/**
 * 首页H5地址
 */
public class H5Url extends BaseBean {
}
