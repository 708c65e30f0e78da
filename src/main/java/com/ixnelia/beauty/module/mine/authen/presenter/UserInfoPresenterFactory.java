package com.ixnelia.beauty.module.mine.authen.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

public final class UserInfoPresenterFactory implements dagger.internal.Factory<UserInfoPresenter> {
    private final dagger.MembersInjector<UserInfoPresenter> membersInjector;

    private final javax.inject.Provider<BeautyApi> apiProvider;

    public UserInfoPresenterFactory(
            dagger.MembersInjector<UserInfoPresenter> membersInjector, javax.inject.Provider<BeautyApi> apiProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null is stored and fails
        // later, in createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public UserInfoPresenter get() {
        return createPresenter();
    }

    public UserInfoPresenter createPresenter() {
        // Each call builds a new presenter from apiProvider.get() and returns what MembersInjectors.injectMembers gives
        // for membersInjector and that presenter.
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, new UserInfoPresenter(apiProvider.get()));
    }

    public static dagger.internal.Factory<UserInfoPresenter> create(
            dagger.MembersInjector<UserInfoPresenter> membersInjector, javax.inject.Provider<BeautyApi> apiProvider) {
        return new UserInfoPresenterFactory(membersInjector, apiProvider);
    }
}
