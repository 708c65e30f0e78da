/*
 * Creates an order by sending four String ids to BeautyApi.createOrder on the IO scheduler, with
 * callbacks observed on the Android main thread. A non-null view receives the CreateOrderData
 * through showCreateOrderResult. Completion calls view.onFinish, and failure passes a fixed label
 * and the throwable to onError2.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.module.cosmetology.contract.CreateOrderContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.CreateOrderData;
import com.ixnelia.beauty.util.StringUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * desc   : 美容-创建订单
 */
public class CreateOrderPresenter extends BasePresenter<CreateOrderContract.CreateOrderView>
                                 implements CreateOrderContract.CreateOrderPresenter<CreateOrderContract.CreateOrderView>
{
    /**
     * Assigned in the constructor; public and non-final, so it can be replaced before a call.
     */
    public BeautyApi apiService;

    public CreateOrderPresenter(BeautyApi apiService)
    {
        this.apiService=apiService;
    }

    /**
     * All four ids are forwarded unchanged. BorrowPresenter.createBorrowOrder sends the identical
     * request but reports its result to a different view method.
     */
    public void createOrder(String userId,String cardId,String goodId,String goodType)
    {
        addSubscription(apiService.createOrder(userId,cardId,goodId,goodType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreateOrderData>()
                {
                    @Override
                    public void onNext(CreateOrderData object)
                    {
                        handleData(object);
                    }

                    public void handleData(CreateOrderData createOrderData)
                    {
                        // Without an attached view, the created-order reply is discarded.
                        if (view!=null)
                        {
                            view.showCreateOrderResult(createOrderData);
                        }
                    }

                    @Override
                    public void onCompleted()
                    {
                        // Not reached when the request fails, since RxJava then ends the stream in
                        // onError.
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable throwable)
                    {
                        // Uses the same label as BorrowPresenter's order path.
                        if (StringUtils.isNotNull(view))
                        {
                            view.onError2("创建订单",throwable);
                        }
                    }
                }));
    }
}
