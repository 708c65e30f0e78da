package com.ixnelia.beauty.module.mine.bank.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

/**
 * Each get() call builds a new BindBankPresenter with the api from apiProvider, then returns what
 * MembersInjectors.injectMembers gives back for it and presenterProvider.
 */
public final class BindBankPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<BindBankPresenter> presenterProvider;

  private final javax.inject.Provider<BeautyApi> apiProvider;

  public BindBankPresenterFactory(
      dagger.MembersInjector<BindBankPresenter> presenterProvider, javax.inject.Provider<BeautyApi> apiProvider) {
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

  public BindBankPresenter createPresenter() {
    return dagger.internal.MembersInjectors.injectMembers(presenterProvider, new BindBankPresenter(apiProvider.get()));
  }

  public static dagger.internal.Factory<BindBankPresenter> create(
      dagger.MembersInjector<BindBankPresenter> presenterProvider, javax.inject.Provider<BeautyApi> apiProvider) {
    return new BindBankPresenterFactory(presenterProvider, apiProvider);
  }
}
