/*
 * Fetches an AdvanceOrder for an order number and passes it to the attached view. loadAdvanceOrder
 * gets an Observable from BeautyApi, runs the request on the RxJava io scheduler, and switches
 * delivery to the Android main thread. It registers the Subscription through addSubscription from
 * BasePresenter. The result goes to showAdvanceOrder, a failure goes to onError2 with a fixed
 * label, and completion goes to onFinish.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.module.cosmetology.contract.AdvanceOrderContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.AdvanceOrder;
import com.ixnelia.beauty.util.StringUtils;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdvanceOrderPresenter extends BasePresenter<AdvanceOrderContract.AdvanceOrderView> implements AdvanceOrderContract.AdvanceOrderPresenter<AdvanceOrderContract.AdvanceOrderView> {

    /**
     * Set only by the constructor, and the only source of requests in this class.
     */
    public BeautyApi apiService;

    public AdvanceOrderPresenter(BeautyApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public void loadAdvanceOrder(String orderNo) {
        addSubscription(apiService.getAdvanceOrder(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AdvanceOrder>() {
                    @Override
                    public void onCompleted() {
                        // RxJava calls onCompleted only after a stream that did not fail, so
                        // onFinish follows showAdvanceOrder and is never reached after onError.
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request ends here instead of in onCompleted, so onError2 is the
                        // only callback the view gets on failure.
                        if (StringUtils.isNotNull(view)) {
                            view.onError2("提前还款-订单详情", e);
                        }
                    }

                    @Override
                    public void onNext(AdvanceOrder data) {
                        onSuccess(data);
                    }

                    public void onSuccess(AdvanceOrder data) {
                        // The response arrives later on the main thread, and by then the view may
                        // be gone, so the result is dropped when it is null.
                        if (view != null) {
                            view.showAdvanceOrder(data);
                        }
                    }
                }));
    }
}
