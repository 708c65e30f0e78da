/*
 * Fetches a CreditOrder for a user name and forwards the outcome to a CreditOrderContract.View2.
 * queryCreditOrder hands the Rx subscription to addSubscription from BasePresenter. Each emitted
 * result goes to showCreditOrder, an error goes to onError2 with a fixed label, and normal
 * completion goes to onFinish.
 */
package com.ixnelia.beauty.module.mine.authen.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.module.mine.authen.contract.CreditOrderContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.CreditOrder;
import com.ixnelia.beauty.util.StringUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * description: 信审名单P
 */

public class CreditOrderPresenter extends BasePresenter<CreditOrderContract.View2> implements CreditOrderContract.Presenter<CreditOrderContract.View2> {

    private BeautyApi api;

    public CreditOrderPresenter(BeautyApi api) {
        this.api = api;
    }

    /**
     * 查询信审名单
     */
    public void queryCreditOrder(String xunfeiUserName) {

        // subscribeOn runs the API call on the io scheduler and observeOn moves every callback to
        // the Android main thread, so the view methods below run on the UI thread.
        addSubscription(api.getCreditOrder(xunfeiUserName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                //结束后结果的操作
                .subscribe(new Subscriber<CreditOrder>() {
                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    // In RxJava an error ends the stream, so onFinish is not called after
                    // onError2.
                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isNotNull(view)) {
                            view.onError2("查询信审名单", e);
                        }
                    }

                    @Override
                    public void onNext(CreditOrder data) {
                        handleOrder(data);
                    }

                    public void handleOrder(CreditOrder result) {
                        if (view != null) {
                            view.showCreditOrder(result);
                        }
                    }
                }));
    }
}
