/*
 * Dagger members injector for BorrowActivity. It keeps a Provider of BorrowPresenter, given
 * directly or through create. injectMembers passes the activity and that provider to
 * BaseRVActivityMembersInjector.injectPresenter.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.cosmetology.presenter.BorrowPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BorrowActivityInjector implements MembersInjector<BorrowActivity> {
  private final Provider<BorrowPresenter> presenterProvider;

  public BorrowActivityInjector(Provider<BorrowPresenter> presenterProvider) {
    // Only enforced when the JVM runs with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BorrowActivity> create(Provider<BorrowPresenter> presenterProvider) {
    return new BorrowActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BorrowActivity instance) {
    // A null activity ends with NullPointerException before anything is handed to the helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
