package com.ixnelia.beauty.module.home.contract;

import com.ixnelia.beauty.base.BaseContract;

/**
 * 系统消息界面的 P层
 */
public interface MainView<T> extends BaseContract.Presenter<T> {
}
