/*
 * One-method callback that carries the chosen spec and a proceed flag asking the receiver to go on
 * to buying.
 */
package com.ixnelia.beauty.module.goods.contract;

import com.ixnelia.beauty.network.bean.SpecListBean;

/**
 * 规格弹窗Callback, 用来返回规格选择, 弹窗相关操作
 */
public interface SpecListCallback {
    void complete(SpecListBean spec, boolean proceed);
}
