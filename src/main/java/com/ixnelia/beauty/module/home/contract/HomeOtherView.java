package com.ixnelia.beauty.module.home.contract;

import com.ixnelia.beauty.base.BaseContract;

/**
 * 系统消息界面的 V层
 */
public interface HomeOtherView extends BaseContract.ErrorCallback {
}
