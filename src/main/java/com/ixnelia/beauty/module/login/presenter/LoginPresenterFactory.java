/*
 * Builds LoginPresenter instances for Dagger. get() constructs a new presenter with a BeautyApi
 * taken from apiServiceProvider, then runs membersInjector over it before returning it. Each call
 * to get() therefore yields a separate presenter.
 */
package com.ixnelia.beauty.module.login.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory {
  private final MembersInjector<LoginPresenter> membersInjector;

  private final Provider<BeautyApi> apiServiceProvider;

  public LoginPresenterFactory(
      MembersInjector<LoginPresenter> membersInjector, Provider<BeautyApi> apiServiceProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null is stored and fails
    // later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LoginPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new LoginPresenter(apiServiceProvider.get()));
  }

  /**
   * Static entry point that returns the factory typed as Factory<LoginPresenter>.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector, Provider<BeautyApi> apiServiceProvider) {
    return new LoginPresenterFactory(membersInjector, apiServiceProvider);
  }
}
