package com.ixnelia.beauty.module.home.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

public final class HomePresenterFactory implements a.a.a_2 {
  private final a.a_2<HomePresenter> membersInjector;

  private final javax.a.a_2<BeautyApi> apiServiceProvider;

  public HomePresenterFactory(
      a.a_2<HomePresenter> membersInjector,
      javax.a.a_2<BeautyApi> apiServiceProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument is stored as
    // it is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  /**
   * Builds a new presenter on every call, with the api taken from the provider each time. Nothing
   * is cached.
   */
  public HomePresenter get() {
    return a.a.b_2.a(
        membersInjector, new HomePresenter(apiServiceProvider.b()));
  }

  public static a.a.a_2<HomePresenter> create(
      a.a_2<HomePresenter> membersInjector,
      javax.a.a_2<BeautyApi> apiServiceProvider) {
    return new HomePresenterFactory(membersInjector, apiServiceProvider);
  }
}
