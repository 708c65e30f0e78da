/*
 * Builds CreditOrderPresenter instances for Dagger. get() calls createPresenter, which creates a
 * presenter with a BeautyApi taken from apiProvider at that moment and passes it to
 * membersInjector. No instance is kept, so repeated get() calls give separate presenters; the
 * static create only wraps the constructor.
 */
package com.ixnelia.beauty.module.mine.authen.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CreditOrderPresenterFactory
        implements Factory<CreditOrderPresenter> {
    private final MembersInjector<CreditOrderPresenter> membersInjector;

    private final Provider<BeautyApi> apiProvider;

    public CreditOrderPresenterFactory(
            MembersInjector<CreditOrderPresenter> membersInjector,
            Provider<BeautyApi> apiProvider) {
        // These asserts check their arguments only when assertions are enabled at run time.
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
        return MembersInjectors.injectMembers(membersInjector, new CreditOrderPresenter(apiProvider.get()));
    }

    public static Factory<CreditOrderPresenter> create(
            MembersInjector<CreditOrderPresenter> membersInjector,
            Provider<BeautyApi> apiProvider) {
        return new CreditOrderPresenterFactory(membersInjector, apiProvider);
    }
}
