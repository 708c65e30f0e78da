/*
 * Backs an order confirmation screen by loading the user's saved addresses and submitting a direct
 * order for one product and spec to a chosen address. Both methods share one pattern: the
 * BeautyApi call runs on the io scheduler and is observed on the Android main thread. Each then
 * reports to the view through a show method, onFinish and onError2, and hands its subscription to
 * addSubscription. The two calls are independent here, and confirmOrder takes the address as a
 * string without reading the loaded list.
 */
package com.ixnelia.beauty.module.goods.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.module.goods.contract.AddressOrderContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.AddressListData;
import com.ixnelia.beauty.network.bean.DirectOrderData;
import com.ixnelia.beauty.util.StringUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderPresenter extends BasePresenter<AddressOrderContract.View2> implements AddressOrderContract.Presenter<AddressOrderContract.View2> {

    public BeautyApi api;

    public OrderPresenter(BeautyApi api) {
        this.api = api;
    }

    @Override
    public void loadAddressList(String userId) {
        addSubscription(api.getAddressList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddressListData>() {
                    @Override
                    public void onNext(AddressListData addressListData) {
                        handleAddressList(addressListData);
                    }

                    private void handleAddressList(AddressListData addressListData) {
                        if (view != null) {
                            view.showAddressList(addressListData);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isNotNull(view)) {
                            view.onError2("地址列表", e);
                        }
                    }
        }));
    }

    @Override
    public void confirmOrder(String appuser, String appproduct, String appspec, String address) {
        addSubscription(api.createDirectOrder(appuser, appproduct, appspec, address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DirectOrderData>() {
                    @Override
                    public void onNext(DirectOrderData t) {
                        handleDirectOrder(t);
                    }

                    // The order response is dropped when view is null.
                    private void handleDirectOrder(DirectOrderData t) {
                        if (view != null) {
                            view.showDirectOrder(t);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isNotNull(view)) {
                            // Order creation failures carry a label separate from the address-list
                            // one so onError2 can tell them apart.
                            view.onError2("确认订单", e);
                        }
                    }
                }));
    }
}
