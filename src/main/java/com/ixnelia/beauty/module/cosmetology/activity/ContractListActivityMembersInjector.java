/*
 * Supplies a ContractListActivity with its presenter, which is typed here as AgreementPresenter.
 * create wraps a provider in a new injector. injectMembers refuses a null activity, then delegates
 * to BaseRVActivityMembersInjector.injectPresenter with that provider.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.cosmetology.presenter.AgreementPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ContractListActivityMembersInjector
    implements MembersInjector<ContractListActivity> {
  /**
   * Final and set once, so every injection done by this injector draws from the same provider.
   */
  private final Provider<AgreementPresenter> contractPresenterProvider;

  public ContractListActivityMembersInjector(Provider<AgreementPresenter> contractPresenterProvider) {
    // Enforced only when assertions are enabled; without them a null provider is kept unchecked.
    assert contractPresenterProvider != null;
    this.contractPresenterProvider = contractPresenterProvider;
  }

  public static MembersInjector<ContractListActivity> create(Provider<AgreementPresenter> contractPresenterProvider) {
    return new ContractListActivityMembersInjector(contractPresenterProvider);
  }

  @Override
  public void injectMembers(ContractListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityMembersInjector.injectPresenter(instance, contractPresenterProvider);
  }
}
