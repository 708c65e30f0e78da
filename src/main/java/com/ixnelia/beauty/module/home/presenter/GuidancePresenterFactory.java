package com.ixnelia.beauty.module.home.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

public final class GuidancePresenterFactory implements dagger.internal.Factory<GuidancePresenter> {
  private final dagger.MembersInjector<GuidancePresenter> membersInjector;

  private final javax.inject.Provider<BeautyApi> apiServiceProvider;

  public GuidancePresenterFactory(
      dagger.MembersInjector<GuidancePresenter> membersInjector,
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
  public GuidancePresenter get() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new GuidancePresenter(apiServiceProvider.get()));
  }

  public static dagger.internal.Factory<GuidancePresenter> create(
      dagger.MembersInjector<GuidancePresenter> membersInjector,
      javax.inject.Provider<BeautyApi> apiServiceProvider) {
    return new GuidancePresenterFactory(membersInjector, apiServiceProvider);
  }
}
