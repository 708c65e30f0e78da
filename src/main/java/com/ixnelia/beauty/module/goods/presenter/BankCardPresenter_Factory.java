package com.ixnelia.beauty.module.goods.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

public final class BankCardPresenter_Factory implements a.a.a_2 {
  private final a.a_2<BankCardPresenter> membersInjector;

  private final javax.a.a_2<BeautyApi> apiProvider;

  public BankCardPresenter_Factory(
      a.a_2<BankCardPresenter> membersInjector,
      javax.a.a_2<BeautyApi> apiProvider) {
    // With assertions disabled, a null injector or provider is stored silently and surfaces only
    // when get() runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  /**
   * Every call returns a new presenter, so a caller that needs one shared instance must keep it.
   */
  public BankCardPresenter get() {
    return a.a.b_2.a(membersInjector, new BankCardPresenter(apiProvider.b()));
  }

  public static a.a.a_2<BankCardPresenter> create(
      a.a_2<BankCardPresenter> membersInjector,
      javax.a.a_2<BeautyApi> apiProvider) {
    return new BankCardPresenter_Factory(membersInjector, apiProvider);
  }
}
