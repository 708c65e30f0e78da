package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

/**
 * desc   : 美容-订单详情
 */
public final class OrderDetailPresenterFactory implements a.a.a_2
{
   private final a.a_2<OrderDetailPresenter> membersInjector;
   private final javax.a.a_2<BeautyApi> apiProvider;

   @Override
   public Object b()
   {
      // Delegates to newInstance, so each call builds a fresh presenter.
      return newInstance();
   }

   public OrderDetailPresenterFactory(a.a_2<OrderDetailPresenter> membersInjector,
                                      javax.a.a_2<BeautyApi> apiProvider)
   {
      // Java assertions run only with -ea. Without it a null argument is stored and fails later,
      // when newInstance uses it.
      assert membersInjector!=null;
      this.membersInjector=membersInjector;
      assert apiProvider!=null;
      this.apiProvider=apiProvider;
   }

   public OrderDetailPresenter newInstance()
   {
      // builds the presenter and runs the members injector on it
      return a.a.b_2.a(membersInjector,new OrderDetailPresenter(apiProvider.b()));
   }

   public static a.a.a_2<OrderDetailPresenter> create(a.a_2<OrderDetailPresenter> membersInjector,
                                                    javax.a.a_2<BeautyApi> apiProvider)
   {
      return new OrderDetailPresenterFactory(membersInjector,apiProvider);
   }
}
