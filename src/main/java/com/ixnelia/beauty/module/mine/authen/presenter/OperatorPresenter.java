/*
 * Requests OperatorData for a user name and passes it to an OperatorContract.View2.
 * loadOperatorUrl runs the call on the io scheduler, delivers callbacks on the Android main
 * thread, and registers the subscription with BasePresenter's addSubscription. Data reaches
 * showOperator, an error reaches onError2 with a fixed label, and normal completion reaches
 * onFinish.
 */
package com.ixnelia.beauty.module.mine.authen.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.module.mine.authen.contract.OperatorContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.OperatorData;
import com.ixnelia.beauty.util.StringUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * description: 运营商认证P
 */

public class OperatorPresenter extends BasePresenter<OperatorContract.View2> implements OperatorContract.Presenter<OperatorContract.View2> {


    private BeautyApi api;

    public OperatorPresenter(BeautyApi api) {
        this.api = api;
    }

    public void loadOperatorUrl(String xunfeiUserName) {


        // The user name is passed unchanged to getOperator; observeOn makes every callback below
        // run on the UI thread.
        addSubscription(api.getOperator(xunfeiUserName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                //结束后结果的操作
                .subscribe(new Subscriber<OperatorData>() {
                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    // An error terminates the Rx stream, so onFinish is not called after onError2.
                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isNotNull(view)) {
                            view.onError2("获取运营商url", e);
                        }
                    }

                    @Override
                    public void onNext(OperatorData data) {
                        handleOperatorData(data);
                    }

                    public void handleOperatorData(OperatorData result) {
                        if (view != null) {
                            view.showOperator(result);
                        }
                    }
                }));
    }
}
