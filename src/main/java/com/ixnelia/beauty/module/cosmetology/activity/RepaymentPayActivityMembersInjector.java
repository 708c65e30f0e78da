/*
 * Connects RepaymentPayActivity to a PaymentPresenter provider for Dagger. The injector keeps one
 * provider. Each injectMembers call checks the activity for null and forwards it, with that
 * provider, to BaseRVActivityMembersInjector.injectPresenter.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.cosmetology.presenter.PaymentPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class RepaymentPayActivityMembersInjector
    implements MembersInjector<RepaymentPayActivity> {
  private final Provider<PaymentPresenter> repaymentPayPresenterProvider;

  public RepaymentPayActivityMembersInjector(Provider<PaymentPresenter> repaymentPayPresenterProvider) {
    // Has effect only when Java assertions are enabled.
    assert repaymentPayPresenterProvider != null;
    this.repaymentPayPresenterProvider = repaymentPayPresenterProvider;
  }

  public static MembersInjector<RepaymentPayActivity> create(Provider<PaymentPresenter> repaymentPayPresenterProvider) {
    return new RepaymentPayActivityMembersInjector(repaymentPayPresenterProvider);
  }

  @Override
  public void injectMembers(RepaymentPayActivity instance) {
    // The check runs first, so a null activity never reaches the shared injection call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // No field is assigned in this class; everything the activity receives comes through this one
    // call.
    BaseRVActivityMembersInjector.injectPresenter(instance, repaymentPayPresenterProvider);
  }
}
