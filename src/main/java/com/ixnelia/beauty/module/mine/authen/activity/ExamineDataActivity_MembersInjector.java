/*
 * Fills ExamineDataActivity's presenter with a CreditWritePresenter. A provider is captured once,
 * either directly or through create, and each injectMembers call forwards the activity plus that
 * provider to BaseRVActivityMembersInjector.injectPresenter.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.mine.authen.presenter.CreditWritePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamineDataActivity_MembersInjector implements MembersInjector<ExamineDataActivity> {
  /**
   * Final and set once, so every injection through this instance draws on the same provider.
   */
  private final Provider<CreditWritePresenter> presenterProvider;

  public ExamineDataActivity_MembersInjector(Provider<CreditWritePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExamineDataActivity> create(Provider<CreditWritePresenter> presenterProvider) {
    return new ExamineDataActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExamineDataActivity instance) {
    // Null is rejected up front so the shared helper never receives it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
