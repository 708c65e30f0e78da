package com.ixnelia.beauty.module.mine.bank.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

/**
 * Each b() call builds a new BankCardListPresenter with the api from apiProvider, then returns
 * what a.a.b_2.a gives back for it and presenterProvider.
 */
public final class BankCardListPresenterFactory implements a.a.a_2 {
  private final a.a_2<BankCardListPresenter> presenterProvider;

  private final javax.a.a_2<BeautyApi> apiProvider;

  public BankCardListPresenterFactory(
      a.a_2<BankCardListPresenter> presenterProvider, javax.a.a_2<BeautyApi> apiProvider) {
    // assert runs only with assertions enabled, so null providers are otherwise accepted here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public Object b() {
    return createPresenter();
  }

  public BankCardListPresenter createPresenter() {
    return a.a.b_2.a(presenterProvider, new BankCardListPresenter(apiProvider.b()));
  }

  public static a.a.a_2<BankCardListPresenter> create(
      a.a_2<BankCardListPresenter> presenterProvider, javax.a.a_2<BeautyApi> apiProvider) {
    return new BankCardListPresenterFactory(presenterProvider, apiProvider);
  }
}
