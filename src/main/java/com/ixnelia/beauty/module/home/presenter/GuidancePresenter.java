/*
 * Fetches guidance data for a platform and passes it to the guidance view. loadGuidance builds a
 * BeautyApi request that runs on the RxJava IO scheduler and reports back on the Android main
 * thread. The subscription is handed to addSubscription from BasePresenter. Every callback first
 * checks the inherited view, because view may be null by the time the response arrives.
 */
package com.ixnelia.beauty.module.home.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.module.home.contract.GuidanceContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.GuidanceData;

import com.tencent.bugly.crashreport.CrashReport;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** Guidance界面的 P层 **/

public class GuidancePresenter extends BasePresenter<GuidanceContract.WelcomeView> implements GuidanceContract.Presenter<GuidanceContract.WelcomeView> {
    /**
     * Supplied once at construction and used for every loadGuidance call.
     */
    private BeautyApi apiService;

    public GuidancePresenter(BeautyApi apiService) {
        this.apiService = apiService;
    }

    public void loadGuidance(String platform) {
        // Data goes to onGuidanceLoaded and a normal end goes to onFinish. On failure the error is
        // sent to Bugly and the view gets finishGuidance instead, since RxJava never calls
        // onCompleted after onError.
        addSubscription(apiService.getGuidance(platform)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GuidanceData>() {
                    @Override
                    public void onNext(GuidanceData o) {
                        showGuidance(o);
                    }

                    public void showGuidance(GuidanceData data) {
                        if(view != null)
                            view.onGuidanceLoaded(data);
                    }

                    @Override
                    public void onCompleted() {
                        if(view != null)
                            view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        if(view != null)
                            view.finishGuidance();
                    }
                }));
    }
}
