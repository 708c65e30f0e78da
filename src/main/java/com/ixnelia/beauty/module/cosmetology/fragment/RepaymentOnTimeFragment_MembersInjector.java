/*
 * Supplies a RepaymentOnTimeFragment with an OrderInfoPresenter, the presenter type the fragment
 * declares. The provider is kept at construction, and each injectMembers call passes it with the
 * fragment to the shared BaseRVFragmentMembersInjector helper.
 */
package com.ixnelia.beauty.module.cosmetology.fragment;

import dagger.MembersInjector;
import com.ixnelia.beauty.base.BaseRVFragmentMembersInjector;
import com.ixnelia.beauty.module.cosmetology.presenter.OrderInfoPresenter;
import javax.inject.Provider;

public final class RepaymentOnTimeFragment_MembersInjector
    implements MembersInjector<RepaymentOnTimeFragment> {
  private final Provider<OrderInfoPresenter> presenterProvider;

  public RepaymentOnTimeFragment_MembersInjector(Provider<OrderInfoPresenter> presenterProvider) {
    // This check only runs when Java assertions are enabled; otherwise a null provider is stored
    // unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RepaymentOnTimeFragment> create(
      Provider<OrderInfoPresenter> presenterProvider) {
    return new RepaymentOnTimeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RepaymentOnTimeFragment instance) {
    // A null fragment is refused with NullPointerException rather than being handed to the helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
