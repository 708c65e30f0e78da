/*
 * Dagger factory that creates a GuidancePresenter with a BeautyApi taken from its provider, then
 * runs the members injector on the new instance.
 */
package com.ixnelia.beauty.module.home.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GuidancePresenterFactory implements Factory<GuidancePresenter> {
  private final MembersInjector<GuidancePresenter> membersInjector;

  private final Provider<BeautyApi> apiServiceProvider;

  public GuidancePresenterFactory(
      MembersInjector<GuidancePresenter> membersInjector,
      Provider<BeautyApi> apiServiceProvider) {
    // These asserts are checked only when the JVM runs with assertions enabled. Otherwise a null
    // is stored and fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Builds a new presenter on every call and asks the provider for a BeautyApi each time.
   * injectMembers fills the injected members and returns that same instance.
   */
  public GuidancePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new GuidancePresenter(apiServiceProvider.get()));
  }

  public static Factory<GuidancePresenter> create(
      MembersInjector<GuidancePresenter> membersInjector,
      Provider<BeautyApi> apiServiceProvider) {
    return new GuidancePresenterFactory(membersInjector, apiServiceProvider);
  }
}
