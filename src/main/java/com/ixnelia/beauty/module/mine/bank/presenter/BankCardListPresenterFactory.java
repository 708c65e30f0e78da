/*
 * Supplies BankCardListPresenter objects to Dagger. The static create method wraps a members
 * injector and an api provider, and get() delegates to createPresenter, so both entry points
 * produce the same freshly built, member-injected presenter.
 */
package com.ixnelia.beauty.module.mine.bank.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Each get() call builds a new BankCardListPresenter with the api from apiProvider, then returns
 * what MembersInjectors.injectMembers gives back for it and presenterProvider.
 */
public final class BankCardListPresenterFactory implements Factory {
  private final MembersInjector<BankCardListPresenter> presenterProvider;

  private final Provider<BeautyApi> apiProvider;

  public BankCardListPresenterFactory(
      MembersInjector<BankCardListPresenter> presenterProvider, Provider<BeautyApi> apiProvider) {
    // These asserts run only when assertions are enabled; without them a null provider is stored
    // and shows up only on first use.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public BankCardListPresenter createPresenter() {
    // apiProvider.get() runs once per presenter, so whether presenters share one BeautyApi is up
    // to that provider.
    return MembersInjectors.injectMembers(presenterProvider, new BankCardListPresenter(apiProvider.get()));
  }

  public static Factory<BankCardListPresenter> create(
      MembersInjector<BankCardListPresenter> presenterProvider, Provider<BeautyApi> apiProvider) {
    return new BankCardListPresenterFactory(presenterProvider, apiProvider);
  }
}
