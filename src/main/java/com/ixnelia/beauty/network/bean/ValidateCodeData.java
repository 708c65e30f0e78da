package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

/**
 * 发送验证码结果
 */
public class ValidateCodeData extends BaseBean {
}
