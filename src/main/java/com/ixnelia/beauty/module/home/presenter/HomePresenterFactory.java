package com.ixnelia.beauty.module.home.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

public final class HomePresenterFactory implements dagger.internal.Factory<HomePresenter> {
  private final dagger.MembersInjector<HomePresenter> membersInjector;

  private final javax.inject.Provider<BeautyApi> apiServiceProvider;

  public HomePresenterFactory(
      dagger.MembersInjector<HomePresenter> membersInjector,
      javax.inject.Provider<BeautyApi> apiServiceProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument is stored as
    // it is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Builds a new presenter on every call, with the api taken from the provider each time. Nothing
   * is cached.
   */
  public HomePresenter get() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new HomePresenter(apiServiceProvider.get()));
  }

  public static dagger.internal.Factory<HomePresenter> create(
      dagger.MembersInjector<HomePresenter> membersInjector,
      javax.inject.Provider<BeautyApi> apiServiceProvider) {
    return new HomePresenterFactory(membersInjector, apiServiceProvider);
  }
}
