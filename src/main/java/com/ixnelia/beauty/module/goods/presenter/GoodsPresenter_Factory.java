package com.ixnelia.beauty.module.goods.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

public final class GoodsPresenter_Factory implements a.a.a_2 {
  private final a.a_2<GoodsPresenter> membersInjector;

  private final javax.a.a_2<BeautyApi> apiProvider;

  public GoodsPresenter_Factory(
      a.a_2<GoodsPresenter> membersInjector,
      javax.a.a_2<BeautyApi> apiProvider) {
    // These asserts run only with assertions enabled. Otherwise a null argument is stored here and
    // fails later.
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
   * Builds a new presenter on every call; nothing is cached.
   */
  public GoodsPresenter get() {
    return a.a.b_2.a(membersInjector, new GoodsPresenter(apiProvider.b()));
  }

  public static a.a.a_2<GoodsPresenter> create(
      a.a_2<GoodsPresenter> membersInjector,
      javax.a.a_2<BeautyApi> apiProvider) {
    return new GoodsPresenter_Factory(membersInjector, apiProvider);
  }
}
