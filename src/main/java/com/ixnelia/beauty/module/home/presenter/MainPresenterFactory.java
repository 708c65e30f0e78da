/*
 * Dagger factory producing MainPresenter instances: it gets a BeautyApi from the provider,
 * constructs the presenter and runs member injection on it.
 */
package com.ixnelia.beauty.module.home.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;

  private final Provider<BeautyApi> apiServiceProvider;

  public MainPresenterFactory(
      MembersInjector<MainPresenter> membersInjector,
      Provider<BeautyApi> apiServiceProvider) {
    // The asserts guard against null arguments only when assertions are enabled. Normally nothing
    // is checked here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * No instance is cached, so each get() yields a separate MainPresenter with its own BeautyApi
   * lookup, returned by injectMembers after injection.
   */
  public MainPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new MainPresenter(apiServiceProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> membersInjector,
      Provider<BeautyApi> apiServiceProvider) {
    return new MainPresenterFactory(membersInjector, apiServiceProvider);
  }
}
