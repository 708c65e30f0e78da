package com.ixnelia.beauty.module.home.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

public final class MainPresenterFactory implements dagger.internal.Factory<MainPresenter> {
  private final dagger.MembersInjector<MainPresenter> membersInjector;

  private final javax.inject.Provider<BeautyApi> apiServiceProvider;

  public MainPresenterFactory(
      dagger.MembersInjector<MainPresenter> membersInjector,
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
  public MainPresenter get() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new MainPresenter(apiServiceProvider.get()));
  }

  public static dagger.internal.Factory<MainPresenter> create(
      dagger.MembersInjector<MainPresenter> membersInjector,
      javax.inject.Provider<BeautyApi> apiServiceProvider) {
    return new MainPresenterFactory(membersInjector, apiServiceProvider);
  }
}
