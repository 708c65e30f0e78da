/*
 * Dagger members injector for RepaymentRecordActivity backed by a RepaymentRecordPresenter
 * provider. create and the constructor both capture the provider. injectMembers then validates the
 * activity and delegates the presenter injection to BaseRVActivityMembersInjector.injectPresenter.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.cosmetology.presenter.RepaymentRecordPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class RepaymentRecordActivityMembersInjector
    implements MembersInjector<RepaymentRecordActivity> {
  /**
   * Final and assigned only in the constructor, so every injectMembers call on this injector uses
   * the same provider.
   */
  private final Provider<RepaymentRecordPresenter> repaymentRecordPresenterProvider;

  public RepaymentRecordActivityMembersInjector(Provider<RepaymentRecordPresenter> repaymentRecordPresenterProvider) {
    assert repaymentRecordPresenterProvider != null;
    this.repaymentRecordPresenterProvider = repaymentRecordPresenterProvider;
  }

  public static MembersInjector<RepaymentRecordActivity> create(Provider<RepaymentRecordPresenter> repaymentRecordPresenterProvider) {
    return new RepaymentRecordActivityMembersInjector(repaymentRecordPresenterProvider);
  }

  @Override
  public void injectMembers(RepaymentRecordActivity instance) {
    // Rejects null with a NullPointerException carrying a fixed message instead of passing it on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityMembersInjector.injectPresenter(instance, repaymentRecordPresenterProvider);
  }
}
