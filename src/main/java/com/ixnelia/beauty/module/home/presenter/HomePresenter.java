/*
 * Loads the home screen's banners, navigation entries and information list, and pushes each result
 * to the HomeContract.View2 view. All three load methods follow one pattern. Each calls BeautyApi,
 * runs the request on the IO scheduler, observes on the Android main thread and registers the
 * subscription with addSubscription. A result goes to the view callback for its data type,
 * completion goes to the shared onFinish, and a failure goes to onError2 with a label naming the
 * request. The three requests are independent, so the view may receive onFinish once per finished
 * request, in any order.
 */
package com.ixnelia.beauty.module.home.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.module.home.contract.HomeContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.BannerData;
import com.ixnelia.beauty.network.bean.InformationData;
import com.ixnelia.beauty.network.bean.NavigationData;
import com.ixnelia.beauty.util.StringUtils;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** Home界面的 P层 **/

public class HomePresenter extends BasePresenter<HomeContract.View2> implements HomeContract.Presenter<HomeContract.View2> {
    /**
     * Public and non-final, so other code can replace it. Each load method reads it when called,
     * not at construction.
     */
    public BeautyApi apiService;

    public HomePresenter(BeautyApi apiService) {
        this.apiService = apiService;
    }

    /**
     * advertType is passed unchanged to getBanners. Each callback checks view first, because view
     * may be null when the asynchronous response arrives on the main thread.
     */
    public void loadBanners(String advertType) {
        addSubscription(apiService.getBanners(advertType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BannerData>() {
                    @Override
                    public void onNext(BannerData o) {
                        showBanner(o);
                    }

                    public void showBanner(BannerData data) {
                        if (view != null)
                            view.onBannerLoaded(data);
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null)
                            view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(StringUtils.isNotNull(view))
                            view.onError2("Banner信息",e);
                    }
                }));
    }

    /**
     * Uses a Subscriber rather than an Observer. subscribe accepts either, and the callbacks
     * behave exactly like the banner ones.
     */
    public void loadNavigation(String navType) {
        addSubscription(apiService.getNavigation(navType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NavigationData>() {
                    @Override
                    public void onNext(NavigationData o) {
                        showNavigation(o);
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null)
                            view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(StringUtils.isNotNull(view))
                            view.onError2("导航",e);
                    }

                    public void showNavigation(NavigationData data) {
                        if (view != null)
                            view.onNavigationLoaded(data);
                    }
                }));
    }

    /**
     * Takes no argument. Its onError2 label differs from the other two so the view can tell which
     * load failed.
     */
    public void loadInformation() {
        addSubscription(apiService.getInformation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InformationData>() {
                    @Override
                    public void onNext(InformationData o) {
                        showInformation(o);
                    }

                    public void showInformation(InformationData data) {
                        if (view != null)
                            view.onInformationLoaded(data);
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null)
                            view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(StringUtils.isNotNull(view))
                            view.onError2("猜你喜欢",e);
                    }
                }));
    }
}
