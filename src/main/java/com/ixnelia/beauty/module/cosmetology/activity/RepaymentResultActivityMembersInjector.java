/*
 * Gives RepaymentResultActivity an OrderDetailPresenter provider through Dagger member injection.
 * The injector is built by create or by its constructor and keeps the provider in a final field.
 * injectMembers refuses a null activity and then calls the shared
 * BaseRVActivityMembersInjector.injectPresenter with that provider.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.cosmetology.presenter.OrderDetailPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class RepaymentResultActivityMembersInjector
    implements MembersInjector<RepaymentResultActivity> {
  private final Provider<OrderDetailPresenter> repaymentResultPresenterProvider;

  public RepaymentResultActivityMembersInjector(Provider<OrderDetailPresenter> repaymentResultPresenterProvider) {
    // A null provider is caught here only when assertions are enabled.
    assert repaymentResultPresenterProvider != null;
    this.repaymentResultPresenterProvider = repaymentResultPresenterProvider;
  }

  public static MembersInjector<RepaymentResultActivity> create(Provider<OrderDetailPresenter> repaymentResultPresenterProvider) {
    // A plain factory: each call builds a new injector around the given provider.
    return new RepaymentResultActivityMembersInjector(repaymentResultPresenterProvider);
  }

  @Override
  public void injectMembers(RepaymentResultActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityMembersInjector.injectPresenter(instance, repaymentResultPresenterProvider);
  }
}
