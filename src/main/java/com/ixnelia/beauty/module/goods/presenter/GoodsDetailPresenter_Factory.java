package com.ixnelia.beauty.module.goods.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

public final class GoodsDetailPresenter_Factory implements a.a.a_2 {
  private final a.a_2<GoodsDetailPresenter> membersInjector;

  private final javax.a.a_2<BeautyApi> apiProvider;

  public GoodsDetailPresenter_Factory(
      a.a_2<GoodsDetailPresenter> membersInjector,
      javax.a.a_2<BeautyApi> apiProvider) {
    // Checked only when the JVM runs with assertions enabled; without them, nulls pass through
    // unnoticed.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public GoodsDetailPresenter get() {
    return a.a.b_2.a(membersInjector, new GoodsDetailPresenter(apiProvider.b()));
  }

  public static a.a.a_2<GoodsDetailPresenter> create(
      a.a_2<GoodsDetailPresenter> membersInjector,
      javax.a.a_2<BeautyApi> apiProvider) {
    return new GoodsDetailPresenter_Factory(membersInjector, apiProvider);
  }
}
