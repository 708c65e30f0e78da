/*
 * Loads one order by orderId through BeautyApi.getOrder, with the request on the IO scheduler and
 * the callbacks on the Android main thread. The OrderData goes to OrderView.showOrder when a view
 * is attached. Completion calls view.onFinish, and failure gives onError2 a fixed label and the
 * throwable. The subscription is registered through addSubscription from BasePresenter.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.module.cosmetology.contract.OrderContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.OrderData;
import com.ixnelia.beauty.util.StringUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * desc   : 美容-订单详情
 */
public class OrderInfoPresenter extends BasePresenter<OrderContract.OrderView>
                                implements OrderContract.OrderPresenter<OrderContract.OrderView>
{
    /**
     * Assigned by the constructor; public and non-final, so it may be replaced before a request is
     * made.
     */
    public BeautyApi apiService;

    public OrderInfoPresenter(BeautyApi apiService)
    {
        this.apiService=apiService;
    }

    /**
     * Sends the same request as OrderDetailPresenter.loadOrderDetail, but reports to
     * OrderContract's view instead.
     */
    public void loadOrderInfo(String orderId)
    {
        addSubscription(apiService.getOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderData>()
                {
                    @Override
                    public void onNext(OrderData object)
                    {
                        handleData(object);
                    }

                    public void handleData(OrderData orderData)
                    {
                        // The order data is discarded if the view is null.
                        if (view!=null)
                        {
                            view.showOrder(orderData);
                        }
                    }

                    @Override
                    public void onCompleted()
                    {
                        // Skipped when the stream ends in onError, so a failed load does not
                        // trigger onFinish.
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable throwable)
                    {
                        if (StringUtils.isNotNull(view))
                        {
                            // Shares its error label with OrderDetailPresenter.
                            view.onError2("订单详情",throwable);
                        }
                    }
                }));
    }
}
