package com.ixnelia.beauty.module.mine.bank.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

/**
 * Each b() call builds a new BindBankPresenter with the api from apiProvider, then returns what
 * a.a.b_2.a gives back for it and presenterProvider.
 */
public final class BindBankPresenterFactory implements a.a.a_2 {
  private final a.a_2<BindBankPresenter> presenterProvider;

  private final javax.a.a_2<BeautyApi> apiProvider;

  public BindBankPresenterFactory(
      a.a_2<BindBankPresenter> presenterProvider, javax.a.a_2<BeautyApi> apiProvider) {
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

  public BindBankPresenter createPresenter() {
    return a.a.b_2.a(presenterProvider, new BindBankPresenter(apiProvider.b()));
  }

  public static a.a.a_2<BindBankPresenter> create(
      a.a_2<BindBankPresenter> presenterProvider, javax.a.a_2<BeautyApi> apiProvider) {
    return new BindBankPresenterFactory(presenterProvider, apiProvider);
  }
}
