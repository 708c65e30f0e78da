/*
 * Home screen view callbacks, one per response: banner, navigation and information data, with
 * errors through BaseContract.ErrorCallback. The presenter adds no methods to
 * BaseContract.Presenter.
 */
package com.ixnelia.beauty.module.home.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.BannerData;
import com.ixnelia.beauty.network.bean.InformationData;
import com.ixnelia.beauty.network.bean.NavigationData;

/**
 * 首页：Banner、导航、推荐
 */
public interface HomeContract {
    interface View2 extends BaseContract.ErrorCallback {
        void onBannerLoaded(BannerData bannerData);

        void onNavigationLoaded(NavigationData navigationData);

        void onInformationLoaded(InformationData informationData);
    }

    interface Presenter<T> extends BaseContract.Presenter<T> {
    }
}
