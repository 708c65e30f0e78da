/*
 * Loads an OrderAgreement for an order and shows it on the attached view. loadAgreement asks
 * BeautyApi for the agreement, runs the call on the io scheduler, observes on the Android main
 * thread, and registers the Subscription with addSubscription. The single result is forwarded to
 * showOrderAgreement. A failure is reported through onError2 with a fixed label, and normal
 * completion through onFinish.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.module.cosmetology.contract.OrderAgreementContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.OrderAgreement;
import com.ixnelia.beauty.util.StringUtils;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgreementPresenter extends BasePresenter<OrderAgreementContract.OrderAgreementView> implements OrderAgreementContract.OrderAgreementPresenter<OrderAgreementContract.OrderAgreementView> {

    public BeautyApi apiService;

    public AgreementPresenter(BeautyApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public void loadAgreement(String 订单编号) {
        addSubscription(apiService.getOrderAgreement(订单编号)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderAgreement>() {

                    @Override
                    public void onCompleted() {
                        // Reached only when the stream ends without error, after onNext has
                        // delivered the agreement.
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure RxJava calls only onError, so the view receives onError2 but
                        // no onFinish for this request.
                        if (StringUtils.isNotNull(view)) {
                            view.onError2("查询E签宝合同", e);
                        }
                    }

                    @Override
                    public void onNext(OrderAgreement data) {
                        onSuccess(data);
                    }

                    public void onSuccess(OrderAgreement data) {
                        // Guards against a view that was detached while the request was in flight.
                        if (view != null) {
                            view.showOrderAgreement(data);
                        }
                    }
                }));
    }
}
