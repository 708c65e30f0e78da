/*
 * Injects ExamineManageActivity with a CreditOrderPresenter under Dagger's MembersInjector
 * contract. The constructor stores the provider, and injectMembers delegates to the shared
 * BaseRVActivityMembersInjector.injectPresenter helper, handing it both the activity and the
 * provider.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.mine.authen.presenter.CreditOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamineManageActivity_MembersInjector implements MembersInjector<ExamineManageActivity> {
  private final Provider<CreditOrderPresenter> presenterProvider;

  public ExamineManageActivity_MembersInjector(Provider<CreditOrderPresenter> presenterProvider) {
    // Enforced only with assertions enabled, so it cannot be relied on to catch a null provider.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExamineManageActivity> create(Provider<CreditOrderPresenter> presenterProvider) {
    return new ExamineManageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExamineManageActivity instance) {
    // Throws NullPointerException for a null activity before any delegation happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
