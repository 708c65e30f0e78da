package com.ixnelia.beauty.module.mine.authen.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

public final class CreditWritePresenterFactory implements dagger.internal.Factory<CreditWritePresenter> {
    private final dagger.MembersInjector<CreditWritePresenter> membersInjector;

    private final javax.inject.Provider<BeautyApi> apiProvider;

    public CreditWritePresenterFactory(
            dagger.MembersInjector<CreditWritePresenter> membersInjector,
            javax.inject.Provider<BeautyApi> apiProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null is stored and fails
        // later, in createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public CreditWritePresenter get() {
        return createPresenter();
    }

    public CreditWritePresenter createPresenter() {
        // Each call builds a new presenter from apiProvider.get() and returns what MembersInjectors.injectMembers gives
        // for membersInjector and that presenter.
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, new CreditWritePresenter(apiProvider.get()));
    }

    public static dagger.internal.Factory<CreditWritePresenter> create(
            dagger.MembersInjector<CreditWritePresenter> membersInjector,
            javax.inject.Provider<BeautyApi> apiProvider) {
        return new CreditWritePresenterFactory(membersInjector, apiProvider);
    }
}
