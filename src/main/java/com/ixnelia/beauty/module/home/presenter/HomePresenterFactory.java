/*
 * Dagger factory that constructs HomePresenter around a provided BeautyApi and then applies the
 * members injector to it.
 */
package com.ixnelia.beauty.module.home.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> membersInjector;

  private final Provider<BeautyApi> apiServiceProvider;

  public HomePresenterFactory(
      MembersInjector<HomePresenter> membersInjector,
      Provider<BeautyApi> apiServiceProvider) {
    // Active only with assertions enabled. Without them a null provider or injector is accepted
    // and fails when get() is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Creates a new HomePresenter on every call, with no reuse. The BeautyApi is requested from the
   * provider each time before injection.
   */
  public HomePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new HomePresenter(apiServiceProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> membersInjector,
      Provider<BeautyApi> apiServiceProvider) {
    return new HomePresenterFactory(membersInjector, apiServiceProvider);
  }
}
