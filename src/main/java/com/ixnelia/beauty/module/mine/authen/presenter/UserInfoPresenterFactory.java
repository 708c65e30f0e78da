package com.ixnelia.beauty.module.mine.authen.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

public final class UserInfoPresenterFactory implements a.a.a_2<UserInfoPresenter> {
    private final a.a_2<UserInfoPresenter> membersInjector;

    private final javax.a.a_2<BeautyApi> apiProvider;

    public UserInfoPresenterFactory(
            a.a_2<UserInfoPresenter> membersInjector, javax.a.a_2<BeautyApi> apiProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null is stored and fails
        // later, in createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public UserInfoPresenter b() {
        return createPresenter();
    }

    public UserInfoPresenter createPresenter() {
        // Each call builds a new presenter from apiProvider.b() and returns what a.a.b_2.a gives
        // for membersInjector and that presenter.
        return a.a.b_2.a(membersInjector, new UserInfoPresenter(apiProvider.b()));
    }

    public static a.a.a_2<UserInfoPresenter> create(
            a.a_2<UserInfoPresenter> membersInjector, javax.a.a_2<BeautyApi> apiProvider) {
        return new UserInfoPresenterFactory(membersInjector, apiProvider);
    }
}
