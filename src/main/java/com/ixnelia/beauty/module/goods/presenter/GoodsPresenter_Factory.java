/*
 * Creates GoodsPresenter objects for Dagger. Each get() takes a BeautyApi from apiProvider, builds
 * a new presenter with it and applies membersInjector before returning it. create is a static
 * wrapper around the constructor.
 */
package com.ixnelia.beauty.module.goods.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GoodsPresenter_Factory implements Factory<GoodsPresenter> {
  private final MembersInjector<GoodsPresenter> membersInjector;

  private final Provider<BeautyApi> apiProvider;

  public GoodsPresenter_Factory(
      MembersInjector<GoodsPresenter> membersInjector,
      Provider<BeautyApi> apiProvider) {
    // These null checks hold only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public GoodsPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new GoodsPresenter(apiProvider.get()));
  }

  public static Factory<GoodsPresenter> create(
      MembersInjector<GoodsPresenter> membersInjector,
      Provider<BeautyApi> apiProvider) {
    return new GoodsPresenter_Factory(membersInjector, apiProvider);
  }
}
