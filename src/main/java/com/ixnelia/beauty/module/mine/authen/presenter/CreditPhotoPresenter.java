/*
 * Asks the BeautyApi how many photos belong to a given status and reports back to a
 * CreditPhotoNumberContract.View2. queryPhotoNumber subscribes on the io scheduler, observes on
 * the Android main thread, and registers the subscription via BasePresenter's addSubscription. A
 * result reaches showPhotoNumber, a failure reaches onError2 with a fixed label, and completion
 * reaches onFinish.
 */
package com.ixnelia.beauty.module.mine.authen.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.module.mine.authen.contract.CreditPhotoNumberContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.CreditPhotoNumber;
import com.ixnelia.beauty.util.StringUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * description: 单项上传图片张数P
 */

public class CreditPhotoPresenter extends BasePresenter<CreditPhotoNumberContract.View2> implements CreditPhotoNumberContract.Presenter<CreditPhotoNumberContract.View2> {

    private BeautyApi api;

    public CreditPhotoPresenter(BeautyApi api) {
        this.api = api;
    }

    /**
     * 查询单项信息上传图片张数
     *
     * @param status
     */

    public void queryPhotoNumber(int status) {

        // The status value goes straight to getCreditPhotoNumber without any check.
        addSubscription(api.getCreditPhotoNumber(status).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                //结束后结果的操作
                .subscribe(new Subscriber<CreditPhotoNumber>() {
                    @Override
                    public void onCompleted() {
                        // Completion is ignored while view is null, as are results in
                        // handlePhotoNumber.
                        if (view != null) {
                            view.onFinish();
                        }
                    }

                    // An error ends the Rx stream, so onFinish does not run after onError2 here.
                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isNotNull(view)) {
                            view.onError2("查询图片上传张数", e);
                        }
                    }

                    @Override
                    public void onNext(CreditPhotoNumber data) {
                        handlePhotoNumber(data);
                    }

                    public void handlePhotoNumber(CreditPhotoNumber result) {
                        if (view != null) {
                            view.showPhotoNumber(result);
                        }
                    }
                }));
    }
}
