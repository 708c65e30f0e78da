package com.ixnelia.beauty.module.mine.authen.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

public final class OperatorPresenterFactory implements a.a.a_2<OperatorPresenter> {
    private final a.a_2<OperatorPresenter> membersInjector;

    private final javax.a.a_2<BeautyApi> apiProvider;

    public OperatorPresenterFactory(
            a.a_2<OperatorPresenter> membersInjector,
            javax.a.a_2<BeautyApi> apiProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null is stored and fails
        // later, in createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public OperatorPresenter b() {
        return createPresenter();
    }

    public OperatorPresenter createPresenter() {
        // Each call builds a new presenter from apiProvider.b() and returns what a.a.b_2.a gives
        // for membersInjector and that presenter.
        return a.a.b_2.a(membersInjector, new OperatorPresenter(apiProvider.b()));
    }

    public static a.a.a_2<OperatorPresenter> create(
            a.a_2<OperatorPresenter> membersInjector,
            javax.a.a_2<BeautyApi> apiProvider) {
        return new OperatorPresenterFactory(membersInjector, apiProvider);
    }
}
