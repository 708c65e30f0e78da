package com.ixnelia.beauty.module.mine.authen.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

public final class CreditWritePresenterFactory implements a.a.a_2<CreditWritePresenter> {
    private final a.a_2<CreditWritePresenter> membersInjector;

    private final javax.a.a_2<BeautyApi> apiProvider;

    public CreditWritePresenterFactory(
            a.a_2<CreditWritePresenter> membersInjector,
            javax.a.a_2<BeautyApi> apiProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null is stored and fails
        // later, in createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public CreditWritePresenter b() {
        return createPresenter();
    }

    public CreditWritePresenter createPresenter() {
        // Each call builds a new presenter from apiProvider.b() and returns what a.a.b_2.a gives
        // for membersInjector and that presenter.
        return a.a.b_2.a(membersInjector, new CreditWritePresenter(apiProvider.b()));
    }

    public static a.a.a_2<CreditWritePresenter> create(
            a.a_2<CreditWritePresenter> membersInjector,
            javax.a.a_2<BeautyApi> apiProvider) {
        return new CreditWritePresenterFactory(membersInjector, apiProvider);
    }
}
