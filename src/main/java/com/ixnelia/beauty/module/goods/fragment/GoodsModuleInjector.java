/*
 * Dagger members injector for GoodsFragment: it keeps a provider of GoodsTypePresenter and passes
 * it to BaseRVFragmentMembersInjector.injectPresenter whenever a fragment is injected.
 */
package com.ixnelia.beauty.module.goods.fragment;

import com.ixnelia.beauty.base.BaseRVFragmentMembersInjector;
import com.ixnelia.beauty.module.goods.presenter.GoodsTypePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GoodsModuleInjector implements MembersInjector<GoodsFragment> {
  private final Provider<GoodsTypePresenter> presenterProvider;

  public GoodsModuleInjector(Provider<GoodsTypePresenter> presenterProvider) {
    // The assert only runs with Java assertions enabled; otherwise a null provider is stored as
    // given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsFragment> create(Provider<GoodsTypePresenter> presenterProvider) {
    return new GoodsModuleInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoodsFragment instance) {
    // A null fragment fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
