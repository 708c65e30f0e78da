package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

/**
 * 上传头像结果
 */
public class AvatarData extends BaseBean {
}
