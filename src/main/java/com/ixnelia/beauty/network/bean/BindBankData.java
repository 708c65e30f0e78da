package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

/**
 * 绑定银行卡结果
 */
public class BindBankData extends BaseBean {
}
