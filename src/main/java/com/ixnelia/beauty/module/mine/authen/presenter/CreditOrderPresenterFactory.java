package com.ixnelia.beauty.module.mine.authen.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

public final class CreditOrderPresenterFactory
        implements dagger.internal.Factory<CreditOrderPresenter> {
    private final dagger.MembersInjector<CreditOrderPresenter> membersInjector;

    private final javax.inject.Provider<BeautyApi> apiProvider;

    public CreditOrderPresenterFactory(
            dagger.MembersInjector<CreditOrderPresenter> membersInjector,
            javax.inject.Provider<BeautyApi> apiProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null is stored and fails
        // later, in createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public CreditOrderPresenter get() {
        return createPresenter();
    }

    public CreditOrderPresenter createPresenter() {
        // Each call builds a new presenter from apiProvider.get() and returns what MembersInjectors.injectMembers gives
        // for membersInjector and that presenter.
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, new CreditOrderPresenter(apiProvider.get()));
    }

    public static dagger.internal.Factory<CreditOrderPresenter> create(
            dagger.MembersInjector<CreditOrderPresenter> membersInjector,
            javax.inject.Provider<BeautyApi> apiProvider) {
        return new CreditOrderPresenterFactory(membersInjector, apiProvider);
    }
}
