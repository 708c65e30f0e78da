/*
 * Dagger members injector that gives a ChangeBankActivity its bank card list presenter. Dagger
 * obtains it through create with a presenter provider and then calls injectMembers for each
 * activity. That call rejects a null activity and passes the activity and the provider to the
 * shared BaseRVActivityMembersInjector.injectPresenter step.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.mine.bank.presenter.BankCardListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ChangeBankActivityMembersInjector
    implements MembersInjector<ChangeBankActivity> {
  private final Provider<BankCardListPresenter> bankPresenterProvider;

  public ChangeBankActivityMembersInjector(Provider<BankCardListPresenter> bankPresenterProvider) {
    // The assert is checked only when Java assertions are enabled; otherwise a null provider is
    // stored as is.
    assert bankPresenterProvider != null;
    this.bankPresenterProvider = bankPresenterProvider;
  }

  public static MembersInjector<ChangeBankActivity> create(Provider<BankCardListPresenter> bankPresenterProvider) {
    return new ChangeBankActivityMembersInjector(bankPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeBankActivity instance) {
    // A null activity ends here with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityMembersInjector.injectPresenter(instance, bankPresenterProvider);
  }
}
