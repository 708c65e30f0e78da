/*
 * Produces OrderPresenter instances for Dagger by building a new presenter around the BeautyApi
 * from apiProvider and then running membersInjector on it. create is the static entry that wraps
 * the constructor.
 */
package com.ixnelia.beauty.module.goods.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
  private final MembersInjector<OrderPresenter> membersInjector;

  private final Provider<BeautyApi> apiProvider;

  public OrderPresenter_Factory(
      MembersInjector<OrderPresenter> membersInjector,
      Provider<BeautyApi> apiProvider) {
    // These asserts are skipped unless assertions are enabled, so a null provider would then fail
    // only when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  /**
   * Constructs a fresh presenter per call and asks apiProvider.get() each time.
   */
  @Override
  public OrderPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new OrderPresenter(apiProvider.get()));
  }

  public static Factory<OrderPresenter> create(
      MembersInjector<OrderPresenter> membersInjector,
      Provider<BeautyApi> apiProvider) {
    return new OrderPresenter_Factory(membersInjector, apiProvider);
  }
}
