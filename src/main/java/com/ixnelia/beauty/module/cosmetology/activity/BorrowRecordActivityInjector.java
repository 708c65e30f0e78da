/*
 * Dagger members injector for BorrowRecordActivity. It keeps a Provider of BorrowRecordPresenter,
 * passed to the constructor or create. injectMembers passes the activity and that provider to
 * BaseRVActivityMembersInjector.injectPresenter.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.cosmetology.presenter.BorrowRecordPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BorrowRecordActivityInjector implements MembersInjector<BorrowRecordActivity> {
  private final Provider<BorrowRecordPresenter> presenterProvider;

  public BorrowRecordActivityInjector(Provider<BorrowRecordPresenter> presenterProvider) {
    // Evaluated only with assertions enabled; otherwise a null provider passes through to the
    // field.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BorrowRecordActivity> create(Provider<BorrowRecordPresenter> presenterProvider) {
    return new BorrowRecordActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BorrowRecordActivity instance) {
    // A null activity throws NullPointerException so the helper never sees a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
