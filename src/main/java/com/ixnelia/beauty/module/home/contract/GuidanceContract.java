/*
 * Splash screen view callbacks: the loaded GuidanceData and a request to close and go on. The
 * presenter only narrows BaseContract.Presenter.
 */
package com.ixnelia.beauty.module.home.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.GuidanceData;

/**
 * 启动页：广告
 */
public interface GuidanceContract {
    interface WelcomeView extends BaseContract.ErrorCallback {
        void onGuidanceLoaded(GuidanceData data);

        /**
         * 结束启动页，进入主界面
         */
        void finishGuidance();
    }

    interface Presenter<T> extends BaseContract.Presenter<T> {
    }
}
