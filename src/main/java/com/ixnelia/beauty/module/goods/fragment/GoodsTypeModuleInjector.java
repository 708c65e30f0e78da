/*
 * Dagger members injector for GoodsTypeFragment that hands its GoodsPresenter provider to
 * BaseRVFragmentMembersInjector.injectPresenter for each fragment it injects.
 */
package com.ixnelia.beauty.module.goods.fragment;

import com.ixnelia.beauty.base.BaseRVFragmentMembersInjector;
import com.ixnelia.beauty.module.goods.presenter.GoodsPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GoodsTypeModuleInjector implements MembersInjector<GoodsTypeFragment> {
  private final Provider<GoodsPresenter> presenterProvider;

  public GoodsTypeModuleInjector(Provider<GoodsPresenter> presenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider is stored as given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsTypeFragment> create(Provider<GoodsPresenter> presenterProvider) {
    return new GoodsTypeModuleInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoodsTypeFragment instance) {
    // Rejects a null fragment before the base injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
