/*
 * Fetches one order by orderId through BeautyApi.getOrder on the IO scheduler and delivers the
 * OrderData on the Android main thread to OrderDetailView.showOrderDetail, if a view is attached.
 * Completion calls onFinish, and errors go to onError2 with a fixed label.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.module.cosmetology.contract.OrderDetailContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.OrderData;
import com.ixnelia.beauty.util.StringUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * desc   : 美容-订单详情
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.OrderDetailView>implements OrderDetailContract.OrderDetailPresenter<OrderDetailContract.OrderDetailView>
{
   /**
    * Set in the constructor; public and non-final, so the instance present at call time is the one
    * used.
    */
   public BeautyApi apiService;

   public OrderDetailPresenter(BeautyApi apiService)
   {
      this.apiService=apiService;
   }

   /**
    * Makes the same getOrder request as OrderInfoPresenter.loadOrderInfo; only the view contract
    * and the display method differ.
    */
   public void loadOrderDetail(String orderId)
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
            // Results that arrive without an attached view are dropped.
            if(view!=null)
            {
               view.showOrderDetail(orderData);
            }
         }

         @Override
         public void onCompleted()
         {
            // Called only on success; an error ends the stream in onError instead.
            view.onFinish();
         }

         @Override
         public void onError(Throwable throwable)
         {
            if(StringUtils.isNotNull(view))
            {
               view.onError2("订单详情",throwable);
            }
         }
      }));
   }
}
