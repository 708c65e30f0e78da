/*
 * Dagger factory for HomeOtherPresenter. It pulls a BeautyApi from the provider, constructs the
 * presenter and then lets the members injector populate it.
 */
package com.ixnelia.beauty.module.home.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class HomeOtherPresenterFactory implements Factory<HomeOtherPresenter> {
  private final MembersInjector<HomeOtherPresenter> membersInjector;

  private final Provider<BeautyApi> apiServiceProvider;

  public HomeOtherPresenterFactory(
      MembersInjector<HomeOtherPresenter> membersInjector,
      Provider<BeautyApi> apiServiceProvider) {
    // Each null check here is an assert, so it has no effect unless assertions are enabled at
    // runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Returns a fresh HomeOtherPresenter on each call, with no caching. The provider is queried on
   * each call, and injectMembers hands back the instance it just injected.
   */
  public HomeOtherPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new HomeOtherPresenter(apiServiceProvider.get()));
  }

  public static Factory<HomeOtherPresenter> create(
      MembersInjector<HomeOtherPresenter> membersInjector,
      Provider<BeautyApi> apiServiceProvider) {
    return new HomeOtherPresenterFactory(membersInjector, apiServiceProvider);
  }
}
