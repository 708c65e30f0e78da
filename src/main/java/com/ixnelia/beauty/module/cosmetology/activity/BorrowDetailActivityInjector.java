/*
 * Dagger members injector for BorrowDetailActivity. It keeps a Provider of OrderInfoPresenter from
 * the constructor or create. injectMembers passes the activity and that provider to the shared
 * BaseRVActivityMembersInjector.injectPresenter.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.cosmetology.presenter.OrderInfoPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BorrowDetailActivityInjector implements MembersInjector<BorrowDetailActivity> {
  private final Provider<OrderInfoPresenter> presenterProvider;

  public BorrowDetailActivityInjector(Provider<OrderInfoPresenter> presenterProvider) {
    // The assert does nothing unless assertions are enabled, so a null provider may still be
    // stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BorrowDetailActivity> create(Provider<OrderInfoPresenter> presenterProvider) {
    return new BorrowDetailActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BorrowDetailActivity instance) {
    // A null activity is rejected with NullPointerException before the helper runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
