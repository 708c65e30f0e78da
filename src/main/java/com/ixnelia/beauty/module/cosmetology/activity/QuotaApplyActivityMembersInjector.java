/*
 * Dagger members injector that pairs QuotaApplyActivity with a UserCreditPresenter provider. The
 * static create factory and the public constructor produce the same injector. Its injectMembers
 * checks the activity for null and then runs the shared presenter injection in
 * BaseRVActivityMembersInjector.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.cosmetology.presenter.UserCreditPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class QuotaApplyActivityMembersInjector
    implements MembersInjector<QuotaApplyActivity> {
  private final Provider<UserCreditPresenter> quotaApplyPresenterProvider;

  public QuotaApplyActivityMembersInjector(Provider<UserCreditPresenter> quotaApplyPresenterProvider) {
    // Checked only with assertions on; without them a null provider would be stored and used
    // later.
    assert quotaApplyPresenterProvider != null;
    this.quotaApplyPresenterProvider = quotaApplyPresenterProvider;
  }

  public static MembersInjector<QuotaApplyActivity> create(Provider<UserCreditPresenter> quotaApplyPresenterProvider) {
    return new QuotaApplyActivityMembersInjector(quotaApplyPresenterProvider);
  }

  @Override
  public void injectMembers(QuotaApplyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This single shared call is the whole injection step; no activity-specific fields are set
    // here.
    BaseRVActivityMembersInjector.injectPresenter(instance, quotaApplyPresenterProvider);
  }
}
