/*
 * Injects a GuidancePresenter into a WelcomeActivity by passing the activity and the stored
 * Provider to BaseRVActivityMembersInjector.injectPresenter. The provider is fixed at construction
 * through create or the constructor, and each injectMembers call reuses it.
 */
package com.ixnelia.beauty.module.home.activity;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.home.presenter.GuidancePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class WelcomeActivity_Factory implements MembersInjector<WelcomeActivity> {
  private final Provider<GuidancePresenter> presenterProvider;

  public WelcomeActivity_Factory(Provider<GuidancePresenter> presenterProvider) {
    // The assert runs only when JVM assertions are enabled, so a null provider is otherwise
    // accepted.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WelcomeActivity> create(Provider<GuidancePresenter> presenterProvider) {
    return new WelcomeActivity_Factory(presenterProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // A null activity is rejected before the presenter is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
