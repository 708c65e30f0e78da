package com.ixnelia.beauty.module.login.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

/**
 * Builds a LoginPresenter from the provided BeautyApi and then runs the members injector on it.
 */
public final class LoginPresenterFactory implements a.a.a_2 {
  private final a.a_2<LoginPresenter> membersInjector;

  private final javax.a.a_2<BeautyApi> apiServiceProvider;

  public LoginPresenterFactory(
      a.a_2<LoginPresenter> membersInjector, javax.a.a_2<BeautyApi> apiServiceProvider) {
    // Java only checks asserts when they are enabled, so otherwise a null is stored as is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public LoginPresenter get() {
    // Each call builds a new presenter and injects it after construction.
    return a.a.b_2.a(membersInjector, new LoginPresenter(apiServiceProvider.b()));
  }

  public static a.a.a_2<LoginPresenter> create(
      a.a_2<LoginPresenter> membersInjector, javax.a.a_2<BeautyApi> apiServiceProvider) {
    return new LoginPresenterFactory(membersInjector, apiServiceProvider);
  }
}
