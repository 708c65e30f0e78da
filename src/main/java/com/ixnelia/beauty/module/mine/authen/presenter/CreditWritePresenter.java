/*
 * Loads a CreditWriteInfo for a status code and passes it to a CreditWriteContract.View2.
 * queryCreditWriteInfo subscribes on the io scheduler, delivers callbacks on the Android main
 * thread, and gives the subscription to addSubscription from BasePresenter. Results go to
 * showCreditWrite, failures to onError2 with a fixed label, and normal completion to onFinish.
 */
package com.ixnelia.beauty.module.mine.authen.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.module.mine.authen.contract.CreditWriteContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.CreditWriteInfo;
import com.ixnelia.beauty.util.StringUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * description: 信审项填写情况P
 */

public class CreditWritePresenter extends BasePresenter<CreditWriteContract.View2> implements CreditWriteContract.Presenter<CreditWriteContract.View2> {

    private BeautyApi api;

    public CreditWritePresenter(BeautyApi api) {
        this.api = api;
    }

    /**
     * 查询信审填写情况
     *
     * @param status
     */
    public void queryCreditWriteInfo(int status) {

        // The status is passed unchanged to getCreditWriteInfo; observeOn makes the callbacks
        // below run on the UI thread.
        addSubscription(api.getCreditWriteInfo(status).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                //结束后结果的操作
                .subscribe(new Subscriber<CreditWriteInfo>() {
                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    // Because an Rx error terminates the stream, onFinish never follows onError2.
                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isNotNull(view)) {
                            view.onError2("查询信审项填写情况", e);
                        }
                    }

                    @Override
                    public void onNext(CreditWriteInfo data) {
                        handleInfo(data);
                    }

                    public void handleInfo(CreditWriteInfo result) {
                        if (view != null) {
                            view.showCreditWrite(result);
                        }
                    }
                }));

    }

}
