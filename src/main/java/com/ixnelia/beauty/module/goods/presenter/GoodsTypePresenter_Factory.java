/*
 * Creates GoodsTypePresenter objects for Dagger. Every get() builds a new presenter around the
 * BeautyApi taken from apiProvider and runs membersInjector on it before returning. create is a
 * static wrapper around the constructor.
 */
package com.ixnelia.beauty.module.goods.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GoodsTypePresenter_Factory implements Factory<GoodsTypePresenter> {
  private final MembersInjector<GoodsTypePresenter> membersInjector;

  private final Provider<BeautyApi> apiProvider;

  public GoodsTypePresenter_Factory(
      MembersInjector<GoodsTypePresenter> membersInjector,
      Provider<BeautyApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public GoodsTypePresenter get() {
    // apiProvider.get() is asked on every call, so whether presenters share one BeautyApi depends
    // on that provider.
    return MembersInjectors.injectMembers(membersInjector, new GoodsTypePresenter(apiProvider.get()));
  }

  public static Factory<GoodsTypePresenter> create(
      MembersInjector<GoodsTypePresenter> membersInjector,
      Provider<BeautyApi> apiProvider) {
    return new GoodsTypePresenter_Factory(membersInjector, apiProvider);
  }
}
