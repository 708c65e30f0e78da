package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

/**
 * 确认支付结果
 */
public class ConfirmPayData extends BaseBean {
}
