/*
 * A Dagger factory that builds a fresh OrderDetailPresenter per request. It takes a BeautyApi from
 * apiProvider for the constructor, then lets membersInjector inject the remaining members.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * desc   : 美容-订单详情
 */
public final class OrderDetailPresenterFactory implements Factory
{
   private final MembersInjector<OrderDetailPresenter> membersInjector;
   private final Provider<BeautyApi> apiProvider;

   /**
    * Delegates to newInstance, so each call yields a separate presenter.
    */
   @Override
   public Object get()
   {
      return newInstance();
   }

   public OrderDetailPresenterFactory(MembersInjector<OrderDetailPresenter> membersInjector,
                                      Provider<BeautyApi> apiProvider)
   {
      // These checks fire only with JVM assertions enabled; without them a null argument is kept
      // and fails later, in newInstance.
      assert membersInjector!=null;
      this.membersInjector=membersInjector;
      assert apiProvider!=null;
      this.apiProvider=apiProvider;
   }

   public OrderDetailPresenter newInstance()
   {
      // builds the presenter and runs the members injector on it
      return MembersInjectors.injectMembers(membersInjector,new OrderDetailPresenter(apiProvider.get()));
   }

   /**
    * Static alternative to the constructor that returns the factory typed as Factory of
    * OrderDetailPresenter.
    */
   public static Factory<OrderDetailPresenter> create(MembersInjector<OrderDetailPresenter> membersInjector,
                                                    Provider<BeautyApi> apiProvider)
   {
      return new OrderDetailPresenterFactory(membersInjector,apiProvider);
   }
}
