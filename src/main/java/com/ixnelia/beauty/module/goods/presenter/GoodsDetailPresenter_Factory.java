/*
 * Supplies GoodsDetailPresenter objects for Dagger. get() pulls a BeautyApi from apiProvider,
 * passes it to the presenter constructor and runs membersInjector on the new instance before
 * returning it, so each call yields a separate presenter. create wraps the constructor.
 */
package com.ixnelia.beauty.module.goods.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GoodsDetailPresenter_Factory implements Factory<GoodsDetailPresenter> {
  private final MembersInjector<GoodsDetailPresenter> membersInjector;

  private final Provider<BeautyApi> apiProvider;

  public GoodsDetailPresenter_Factory(
      MembersInjector<GoodsDetailPresenter> membersInjector,
      Provider<BeautyApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public GoodsDetailPresenter get() {
    // The constructor runs first, so api is set before any injected members are assigned.
    return MembersInjectors.injectMembers(membersInjector, new GoodsDetailPresenter(apiProvider.get()));
  }

  public static Factory<GoodsDetailPresenter> create(
      MembersInjector<GoodsDetailPresenter> membersInjector,
      Provider<BeautyApi> apiProvider) {
    return new GoodsDetailPresenter_Factory(membersInjector, apiProvider);
  }
}
