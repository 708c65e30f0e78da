package com.ixnelia.beauty.module.goods.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

public final class OrderPresenter_Factory implements a.a.a_2 {
  private final a.a_2<OrderPresenter> membersInjector;

  private final javax.a.a_2<BeautyApi> apiProvider;

  public OrderPresenter_Factory(
      a.a_2<OrderPresenter> membersInjector,
      javax.a.a_2<BeautyApi> apiProvider) {
    // Asserts are skipped unless enabled at runtime, so a null provider may first fail inside
    // get().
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
   * Constructs a fresh presenter per call and asks apiProvider.b() each time.
   */
  public OrderPresenter get() {
    return a.a.b_2.a(membersInjector, new OrderPresenter(apiProvider.b()));
  }

  public static a.a.a_2<OrderPresenter> create(
      a.a_2<OrderPresenter> membersInjector,
      javax.a.a_2<BeautyApi> apiProvider) {
    return new OrderPresenter_Factory(membersInjector, apiProvider);
  }
}
