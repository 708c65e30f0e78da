/*
 * Creates CreditPhotoPresenter objects for Dagger. get() simply delegates to createPresenter,
 * which builds a presenter from the current apiProvider value and runs it through membersInjector.
 * Each call yields a fresh presenter, and the static create method just calls the constructor.
 */
package com.ixnelia.beauty.module.mine.authen.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CreditPhotoPresenterFactory implements Factory<CreditPhotoPresenter> {
    private final MembersInjector<CreditPhotoPresenter> membersInjector;

    private final Provider<BeautyApi> apiProvider;

    public CreditPhotoPresenterFactory(
            MembersInjector<CreditPhotoPresenter> membersInjector, Provider<BeautyApi> apiProvider) {
        // These asserts check their arguments only when the JVM has assertions turned on.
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
        return MembersInjectors.injectMembers(membersInjector, new CreditPhotoPresenter(apiProvider.get()));
    }

    public static Factory<CreditPhotoPresenter> create(
            MembersInjector<CreditPhotoPresenter> membersInjector, Provider<BeautyApi> apiProvider) {
        return new CreditPhotoPresenterFactory(membersInjector, apiProvider);
    }
}
