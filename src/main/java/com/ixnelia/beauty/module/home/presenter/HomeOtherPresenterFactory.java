package com.ixnelia.beauty.module.home.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

public final class HomeOtherPresenterFactory implements dagger.internal.Factory<HomeOtherPresenter> {
  private final dagger.MembersInjector<HomeOtherPresenter> membersInjector;

  private final javax.inject.Provider<BeautyApi> apiServiceProvider;

  public HomeOtherPresenterFactory(
      dagger.MembersInjector<HomeOtherPresenter> membersInjector,
      javax.inject.Provider<BeautyApi> apiServiceProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument is stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Builds a new presenter on every call, with the api taken from the provider each time. Nothing
   * is cached.
   */
  public HomeOtherPresenter get() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new HomeOtherPresenter(apiServiceProvider.get()));
  }

  public static dagger.internal.Factory<HomeOtherPresenter> create(
      dagger.MembersInjector<HomeOtherPresenter> membersInjector,
      javax.inject.Provider<BeautyApi> apiServiceProvider) {
    return new HomeOtherPresenterFactory(membersInjector, apiServiceProvider);
  }
}
