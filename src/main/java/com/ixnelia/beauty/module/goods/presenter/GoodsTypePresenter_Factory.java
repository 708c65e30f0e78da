package com.ixnelia.beauty.module.goods.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

public final class GoodsTypePresenter_Factory implements a.a.a_2 {
  private final a.a_2<GoodsTypePresenter> membersInjector;

  private final javax.a.a_2<BeautyApi> apiProvider;

  public GoodsTypePresenter_Factory(
      a.a_2<GoodsTypePresenter> membersInjector,
      javax.a.a_2<BeautyApi> apiProvider) {
    // Both arguments must be non-null, but the asserts only catch a null when assertions are
    // enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public GoodsTypePresenter get() {
    // Every call creates a new presenter and asks apiProvider again.
    return a.a.b_2.a(membersInjector, new GoodsTypePresenter(apiProvider.b()));
  }

  public static a.a.a_2<GoodsTypePresenter> create(
      a.a_2<GoodsTypePresenter> membersInjector,
      javax.a.a_2<BeautyApi> apiProvider) {
    return new GoodsTypePresenter_Factory(membersInjector, apiProvider);
  }
}
