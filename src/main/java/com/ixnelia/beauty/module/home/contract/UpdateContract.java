/*
 * Main screen callback for the version-update response; errors come through
 * BaseContract.ErrorCallback and the presenter adds nothing.
 */
package com.ixnelia.beauty.module.home.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.UpdataData;

/**
 * 主界面：版本更新
 */
public interface UpdateContract {
    interface HomeView extends BaseContract.ErrorCallback {
        void onUpdateLoaded(UpdataData updateData);
    }

    interface Presenter<T> extends BaseContract.Presenter<T> {
    }
}
