package com.ixnelia.beauty.module.home.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

public final class UserPresenterFactory implements dagger.internal.Factory<UserPresenter> {
  private final dagger.MembersInjector<UserPresenter> membersInjector;

  private final javax.inject.Provider<BeautyApi> apiServiceProvider;

  public UserPresenterFactory(
      dagger.MembersInjector<UserPresenter> membersInjector,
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
  public UserPresenter get() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new UserPresenter(apiServiceProvider.get()));
  }

  public static dagger.internal.Factory<UserPresenter> create(
      dagger.MembersInjector<UserPresenter> membersInjector,
      javax.inject.Provider<BeautyApi> apiServiceProvider) {
    return new UserPresenterFactory(membersInjector, apiServiceProvider);
  }
}
