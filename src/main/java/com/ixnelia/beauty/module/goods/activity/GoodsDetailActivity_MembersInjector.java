/*
 * Gives a GoodsDetailActivity its GoodsDetailPresenter through Dagger's MembersInjector contract.
 * The provider is stored once at construction and is handed, with the activity, to
 * BaseRVActivityMembersInjector.injectPresenter on every injectMembers call.
 */
package com.ixnelia.beauty.module.goods.activity;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.goods.presenter.GoodsDetailPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GoodsDetailActivity_MembersInjector
  implements MembersInjector<GoodsDetailActivity> {
  private final Provider<GoodsDetailPresenter> presenterProvider;

  /**
   * Keeps the single provider that every later injectMembers call reuses.
   */
  public GoodsDetailActivity_MembersInjector(Provider<GoodsDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsDetailActivity> create(
      Provider<GoodsDetailPresenter> presenterProvider) {
    return new GoodsDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoodsDetailActivity instance) {
    // A null activity fails here with a NullPointerException, before the shared base-class
    // injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }

}
