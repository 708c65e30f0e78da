/*
 * Dagger members injector for ApplyQuotaActivity. The constructor, or create, keeps a Provider of
 * RefreshUserStatusPresenter. injectMembers then passes the activity and that provider to
 * BaseRVActivityMembersInjector.injectPresenter, the helper shared by the activity injectors.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.cosmetology.presenter.RefreshUserStatusPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ApplyQuotaActivityInjector implements MembersInjector<ApplyQuotaActivity> {
  private final Provider<RefreshUserStatusPresenter> presenterProvider;

  public ApplyQuotaActivityInjector(Provider<RefreshUserStatusPresenter> presenterProvider) {
    // The assert only runs when the JVM has assertions enabled; otherwise a null provider is
    // stored as given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ApplyQuotaActivity> create(Provider<RefreshUserStatusPresenter> presenterProvider) {
    return new ApplyQuotaActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ApplyQuotaActivity instance) {
    // A null activity fails at once with NullPointerException, before the shared helper is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
