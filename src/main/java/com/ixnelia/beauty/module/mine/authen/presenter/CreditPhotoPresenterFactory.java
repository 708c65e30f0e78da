package com.ixnelia.beauty.module.mine.authen.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

public final class CreditPhotoPresenterFactory implements a.a.a_2<CreditPhotoPresenter> {
    private final a.a_2<CreditPhotoPresenter> membersInjector;

    private final javax.a.a_2<BeautyApi> apiProvider;

    public CreditPhotoPresenterFactory(
            a.a_2<CreditPhotoPresenter> membersInjector, javax.a.a_2<BeautyApi> apiProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null is stored and fails
        // later, in createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public CreditPhotoPresenter b() {
        return createPresenter();
    }

    public CreditPhotoPresenter createPresenter() {
        // Each call builds a new presenter from apiProvider.b() and returns what a.a.b_2.a gives
        // for membersInjector and that presenter.
        return a.a.b_2.a(membersInjector, new CreditPhotoPresenter(apiProvider.b()));
    }

    public static a.a.a_2<CreditPhotoPresenter> create(
            a.a_2<CreditPhotoPresenter> membersInjector, javax.a.a_2<BeautyApi> apiProvider) {
        return new CreditPhotoPresenterFactory(membersInjector, apiProvider);
    }
}
