/*
 * Supplies AuthenPresenter instances through Dagger's Factory interface. get() delegates to
 * createPresenter, which builds a presenter with the BeautyApi from apiProvider and passes it
 * through membersInjector. Nothing is cached, so each get() yields a new presenter; create is a
 * static shortcut to the constructor.
 */
package com.ixnelia.beauty.module.mine.authen.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AuthenPresenterFactory implements Factory<AuthenPresenter> {
    private final MembersInjector<AuthenPresenter> membersInjector;

    private final Provider<BeautyApi> apiProvider;

    public AuthenPresenterFactory(
            MembersInjector<AuthenPresenter> membersInjector,
            Provider<BeautyApi> apiProvider) {
        // These asserts check their arguments only when the JVM runs with assertions enabled.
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
        return MembersInjectors.injectMembers(membersInjector, new AuthenPresenter(apiProvider.get()));
    }

    public static Factory<AuthenPresenter> create(
            MembersInjector<AuthenPresenter> membersInjector,
            Provider<BeautyApi> apiProvider) {
        return new AuthenPresenterFactory(membersInjector, apiProvider);
    }
}
