/*
 * Gives a ConfirmPayShopActivity its BankCardPresenter through Dagger's MembersInjector contract.
 * The provider is stored once at construction and is handed, with the activity, to
 * BaseRVActivityMembersInjector.injectPresenter on every injectMembers call.
 */
package com.ixnelia.beauty.module.goods.activity;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.goods.presenter.BankCardPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConfirmPayShopActivity_MembersInjector
  implements MembersInjector<ConfirmPayShopActivity> {
  private final Provider<BankCardPresenter> presenterProvider;

  /**
   * Keeps the single provider that every later injectMembers call reuses.
   */
  public ConfirmPayShopActivity_MembersInjector(Provider<BankCardPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfirmPayShopActivity> create(
      Provider<BankCardPresenter> presenterProvider) {
    return new ConfirmPayShopActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConfirmPayShopActivity instance) {
    // A null activity fails here with a NullPointerException, before the shared base-class
    // injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }

}
