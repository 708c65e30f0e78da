package com.ixnelia.beauty.module.mine.authen.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

public final class OperatorPresenterFactory implements dagger.internal.Factory<OperatorPresenter> {
    private final dagger.MembersInjector<OperatorPresenter> membersInjector;

    private final javax.inject.Provider<BeautyApi> apiProvider;

    public OperatorPresenterFactory(
            dagger.MembersInjector<OperatorPresenter> membersInjector,
            javax.inject.Provider<BeautyApi> apiProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null is stored and fails
        // later, in createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public OperatorPresenter get() {
        return createPresenter();
    }

    public OperatorPresenter createPresenter() {
        // Each call builds a new presenter from apiProvider.get() and returns what MembersInjectors.injectMembers gives
        // for membersInjector and that presenter.
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, new OperatorPresenter(apiProvider.get()));
    }

    public static dagger.internal.Factory<OperatorPresenter> create(
            dagger.MembersInjector<OperatorPresenter> membersInjector,
            javax.inject.Provider<BeautyApi> apiProvider) {
        return new OperatorPresenterFactory(membersInjector, apiProvider);
    }
}
