package com.ixnelia.beauty.module.mine.authen.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

public final class IdentityAuthPresenterFactory implements a.a.a_2<IdentityAuthPresenter> {
    private final a.a_2<IdentityAuthPresenter> membersInjector;

    private final javax.a.a_2<BeautyApi> apiProvider;

    public IdentityAuthPresenterFactory(
            a.a_2<IdentityAuthPresenter> membersInjector, javax.a.a_2<BeautyApi> apiProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null is stored and fails
        // later, in createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public IdentityAuthPresenter b() {
        return createPresenter();
    }

    public IdentityAuthPresenter createPresenter() {
        // Each call builds a new presenter from apiProvider.b() and returns what a.a.b_2.a gives
        // for membersInjector and that presenter.
        return a.a.b_2.a(membersInjector, new IdentityAuthPresenter(apiProvider.b()));
    }

    public static a.a.a_2<IdentityAuthPresenter> create(
            a.a_2<IdentityAuthPresenter> membersInjector, javax.a.a_2<BeautyApi> apiProvider) {
        return new IdentityAuthPresenterFactory(membersInjector, apiProvider);
    }
}
