/*
 * Dagger members injector for BorrowSuccessActivity. It keeps a Provider of ApplyStatusPresenter
 * from the constructor or create. injectMembers passes the activity and that provider to
 * BaseRVActivityMembersInjector.injectPresenter.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.cosmetology.presenter.ApplyStatusPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BorrowSuccessActivityInjector implements MembersInjector<BorrowSuccessActivity> {
  private final Provider<ApplyStatusPresenter> presenterProvider;

  public BorrowSuccessActivityInjector(Provider<ApplyStatusPresenter> presenterProvider) {
    // Enforced only when the JVM has assertions enabled, so a null provider can otherwise be
    // stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BorrowSuccessActivity> create(Provider<ApplyStatusPresenter> presenterProvider) {
    return new BorrowSuccessActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BorrowSuccessActivity instance) {
    // A null activity throws NullPointerException before the shared helper is invoked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
