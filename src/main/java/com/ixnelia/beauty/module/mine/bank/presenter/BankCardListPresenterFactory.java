package com.ixnelia.beauty.module.mine.bank.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

/**
 * Each get() call builds a new BankCardListPresenter with the api from apiProvider, then returns
 * what MembersInjectors.injectMembers gives back for it and presenterProvider.
 */
public final class BankCardListPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<BankCardListPresenter> presenterProvider;

  private final javax.inject.Provider<BeautyApi> apiProvider;

  public BankCardListPresenterFactory(
      dagger.MembersInjector<BankCardListPresenter> presenterProvider, javax.inject.Provider<BeautyApi> apiProvider) {
    // assert runs only with assertions enabled, so null providers are otherwise accepted here.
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
    return dagger.internal.MembersInjectors.injectMembers(presenterProvider, new BankCardListPresenter(apiProvider.get()));
  }

  public static dagger.internal.Factory<BankCardListPresenter> create(
      dagger.MembersInjector<BankCardListPresenter> presenterProvider, javax.inject.Provider<BeautyApi> apiProvider) {
    return new BankCardListPresenterFactory(presenterProvider, apiProvider);
  }
}
