package com.ixnelia.beauty.module.mine.authen.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

public final class IdentityAuthPresenterFactory implements dagger.internal.Factory<IdentityAuthPresenter> {
    private final dagger.MembersInjector<IdentityAuthPresenter> membersInjector;

    private final javax.inject.Provider<BeautyApi> apiProvider;

    public IdentityAuthPresenterFactory(
            dagger.MembersInjector<IdentityAuthPresenter> membersInjector, javax.inject.Provider<BeautyApi> apiProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null is stored and fails
        // later, in createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public IdentityAuthPresenter get() {
        return createPresenter();
    }

    public IdentityAuthPresenter createPresenter() {
        // Each call builds a new presenter from apiProvider.get() and returns what MembersInjectors.injectMembers gives
        // for membersInjector and that presenter.
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, new IdentityAuthPresenter(apiProvider.get()));
    }

    public static dagger.internal.Factory<IdentityAuthPresenter> create(
            dagger.MembersInjector<IdentityAuthPresenter> membersInjector, javax.inject.Provider<BeautyApi> apiProvider) {
        return new IdentityAuthPresenterFactory(membersInjector, apiProvider);
    }
}
