/*
 * Supplies a RepaymentAdvanceFragment with an AdvanceOrderPresenter taken from the stored
 * Provider. create and the constructor only keep the provider, and each injectMembers call hands
 * the fragment and provider to BaseRVFragmentMembersInjector.injectPresenter.
 */
package com.ixnelia.beauty.module.cosmetology.fragment;

import dagger.MembersInjector;
import com.ixnelia.beauty.base.BaseRVFragmentMembersInjector;
import com.ixnelia.beauty.module.cosmetology.presenter.AdvanceOrderPresenter;
import javax.inject.Provider;

public final class RepaymentAdvanceFragment_MembersInjector
    implements MembersInjector<RepaymentAdvanceFragment> {
  private final Provider<AdvanceOrderPresenter> presenterProvider;

  public RepaymentAdvanceFragment_MembersInjector(
      Provider<AdvanceOrderPresenter> presenterProvider) {
    // The assert only checks when Java assertions are enabled; otherwise a null provider is stored
    // as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RepaymentAdvanceFragment> create(
      Provider<AdvanceOrderPresenter> presenterProvider) {
    return new RepaymentAdvanceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RepaymentAdvanceFragment instance) {
    // A null fragment is rejected with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
