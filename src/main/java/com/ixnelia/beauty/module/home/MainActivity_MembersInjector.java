package com.ixnelia.beauty.module.home;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.home.presenter.MainPresenter;

/**
 * Supplies MainActivity's presenter from the provider through the base activity's injector.
 */
public final class MainActivity_MembersInjector implements a.a_2<MainActivity> {
  private final javax.a.a_2<MainPresenter> presenterProvider;

  public MainActivity_MembersInjector(javax.a.a_2<MainPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static a.a_2<MainActivity> create(
      javax.a.a_2<MainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void a(MainActivity instance) {
    // A null instance fails fast with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
