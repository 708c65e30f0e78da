/*
 * Queries the status of an order application and passes the OrderApplyStatusData to the view.
 * loadApplyStatus requests it from BeautyApi on the io scheduler, delivers it on the Android main
 * thread, and registers the Subscription via addSubscription from BasePresenter.
 * showOrderApplyStatus receives the data, onError2 reports failures, and onFinish marks
 * completion.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.module.cosmetology.contract.OrderApplyStatusContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.OrderApplyStatusData;
import com.ixnelia.beauty.util.StringUtils;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyStatusPresenter extends BasePresenter<OrderApplyStatusContract.OrderApplyStatusView> implements OrderApplyStatusContract.OrderApplyStatusPresenter<OrderApplyStatusContract.OrderApplyStatusView> {

    public BeautyApi apiService;

    public ApplyStatusPresenter(BeautyApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public void loadApplyStatus(String 订单编号) {
        addSubscription(apiService.getOrderApplyStatus(订单编号)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderApplyStatusData>() {
                    @Override
                    public void onCompleted() {
                        // Runs only after a request that did not fail; a failed request never
                        // reaches onFinish from this subscriber.
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // UserCreditPresenter and UserStaticPresenter pass the same label string,
                        // so the label alone does not say which of the three requests failed.
                        if (StringUtils.isNotNull(view)) {
                            view.onError2("借款刷新用户状态", e);
                        }
                    }

                    @Override
                    public void onNext(OrderApplyStatusData data) {
                        onSuccess(data);
                    }

                    public void onSuccess(OrderApplyStatusData data) {
                        // Skips delivery when no view is attached by the time the main thread
                        // handles the response.
                        if (view != null) {
                            view.showOrderApplyStatus(data);
                        }
                    }
                }));
    }

}
