package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

/**
 * desc   : 美容-订单详情
 */
public final class OrderDetailPresenterFactory implements dagger.internal.Factory
{
   private final dagger.MembersInjector<OrderDetailPresenter> membersInjector;
   private final javax.inject.Provider<BeautyApi> apiProvider;

   @Override
   public Object get()
   {
      // Delegates to newInstance, so each call builds a fresh presenter.
      return newInstance();
   }

   public OrderDetailPresenterFactory(dagger.MembersInjector<OrderDetailPresenter> membersInjector,
                                      javax.inject.Provider<BeautyApi> apiProvider)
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
      return dagger.internal.MembersInjectors.injectMembers(membersInjector,new OrderDetailPresenter(apiProvider.get()));
   }

   public static dagger.internal.Factory<OrderDetailPresenter> create(dagger.MembersInjector<OrderDetailPresenter> membersInjector,
                                                    javax.inject.Provider<BeautyApi> apiProvider)
   {
      return new OrderDetailPresenterFactory(membersInjector,apiProvider);
   }
}
