package com.ixnelia.beauty.module.mine.authen.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

public final class AuthenPresenterFactory implements dagger.internal.Factory<AuthenPresenter> {
    private final dagger.MembersInjector<AuthenPresenter> membersInjector;

    private final javax.inject.Provider<BeautyApi> apiProvider;

    public AuthenPresenterFactory(
            dagger.MembersInjector<AuthenPresenter> membersInjector,
            javax.inject.Provider<BeautyApi> apiProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null is stored and fails
        // later, in createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public AuthenPresenter get() {
        return createPresenter();
    }

    public AuthenPresenter createPresenter() {
        // Each call builds a new presenter from apiProvider.get() and returns what MembersInjectors.injectMembers gives
        // for membersInjector and that presenter.
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, new AuthenPresenter(apiProvider.get()));
    }

    public static dagger.internal.Factory<AuthenPresenter> create(
            dagger.MembersInjector<AuthenPresenter> membersInjector,
            javax.inject.Provider<BeautyApi> apiProvider) {
        return new AuthenPresenterFactory(membersInjector, apiProvider);
    }
}
