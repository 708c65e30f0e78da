/*
 * Gives an OrderActivity its OrderPresenter through Dagger's MembersInjector contract. The stored
 * provider is handed, with the activity, to BaseRVActivityMembersInjector.injectPresenter on every
 * injectMembers call.
 */
package com.ixnelia.beauty.module.goods.activity;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.goods.presenter.OrderPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderActivity_MembersInjector
  implements MembersInjector<OrderActivity> {
  private final Provider<OrderPresenter> presenterProvider;

  /**
   * Keeps the single provider that every later injectMembers call reuses.
   */
  public OrderActivity_MembersInjector(Provider<OrderPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderActivity> create(
      Provider<OrderPresenter> presenterProvider) {
    return new OrderActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderActivity instance) {
    // A null activity fails here with a NullPointerException, before the shared base-class
    // injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }

}
