package com.ixnelia.beauty.module.home;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.home.presenter.MainPresenter;

/**
 * Supplies MainActivity's presenter from the provider through the base activity's injector.
 */
public final class MainActivity_MembersInjector implements dagger.MembersInjector<MainActivity> {
  private final javax.inject.Provider<MainPresenter> presenterProvider;

  public MainActivity_MembersInjector(javax.inject.Provider<MainPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<MainActivity> create(
      javax.inject.Provider<MainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null instance fails fast with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
