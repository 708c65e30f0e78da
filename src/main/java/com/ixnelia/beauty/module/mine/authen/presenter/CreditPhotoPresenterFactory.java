package com.ixnelia.beauty.module.mine.authen.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

public final class CreditPhotoPresenterFactory implements dagger.internal.Factory<CreditPhotoPresenter> {
    private final dagger.MembersInjector<CreditPhotoPresenter> membersInjector;

    private final javax.inject.Provider<BeautyApi> apiProvider;

    public CreditPhotoPresenterFactory(
            dagger.MembersInjector<CreditPhotoPresenter> membersInjector, javax.inject.Provider<BeautyApi> apiProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null is stored and fails
        // later, in createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public CreditPhotoPresenter get() {
        return createPresenter();
    }

    public CreditPhotoPresenter createPresenter() {
        // Each call builds a new presenter from apiProvider.get() and returns what MembersInjectors.injectMembers gives
        // for membersInjector and that presenter.
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, new CreditPhotoPresenter(apiProvider.get()));
    }

    public static dagger.internal.Factory<CreditPhotoPresenter> create(
            dagger.MembersInjector<CreditPhotoPresenter> membersInjector, javax.inject.Provider<BeautyApi> apiProvider) {
        return new CreditPhotoPresenterFactory(membersInjector, apiProvider);
    }
}
