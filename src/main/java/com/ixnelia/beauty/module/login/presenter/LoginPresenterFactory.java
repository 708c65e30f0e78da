package com.ixnelia.beauty.module.login.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

/**
 * Builds a LoginPresenter from the provided BeautyApi and then runs the members injector on it.
 */
public final class LoginPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<LoginPresenter> membersInjector;

  private final javax.inject.Provider<BeautyApi> apiServiceProvider;

  public LoginPresenterFactory(
      dagger.MembersInjector<LoginPresenter> membersInjector, javax.inject.Provider<BeautyApi> apiServiceProvider) {
    // Java only checks asserts when they are enabled, so otherwise a null is stored as is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each call builds a new presenter and injects it after construction.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new LoginPresenter(apiServiceProvider.get()));
  }

  public static dagger.internal.Factory<LoginPresenter> create(
      dagger.MembersInjector<LoginPresenter> membersInjector, javax.inject.Provider<BeautyApi> apiServiceProvider) {
    return new LoginPresenterFactory(membersInjector, apiServiceProvider);
  }
}
