/*
 * Presenter for HomeOtherView that only keeps the BeautyApi given to its constructor. It issues no
 * requests and adds nothing beyond BasePresenter.
 */
package com.ixnelia.beauty.module.home.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.module.home.contract.HomeOtherView;
import com.ixnelia.beauty.module.home.contract.MainView;
import com.ixnelia.beauty.network.api.BeautyApi;

/** Home界面的 P层 **/

public class HomeOtherPresenter extends BasePresenter<HomeOtherView> implements MainView<HomeOtherView> {
    private BeautyApi apiService;

    public HomeOtherPresenter(BeautyApi apiService) {
        this.apiService = apiService;
    }

}
