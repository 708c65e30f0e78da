/*
 * Supplies OperatorPresenter instances for Dagger. get() calls createPresenter, which builds a
 * presenter from the BeautyApi that apiProvider returns and passes it through membersInjector. No
 * presenter is cached, so each get() gives a new one; the static create simply wraps the
 * constructor.
 */
package com.ixnelia.beauty.module.mine.authen.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OperatorPresenterFactory implements Factory<OperatorPresenter> {
    private final MembersInjector<OperatorPresenter> membersInjector;

    private final Provider<BeautyApi> apiProvider;

    public OperatorPresenterFactory(
            MembersInjector<OperatorPresenter> membersInjector,
            Provider<BeautyApi> apiProvider) {
        // These asserts check their arguments only when assertions are turned on at run time.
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
        return MembersInjectors.injectMembers(membersInjector, new OperatorPresenter(apiProvider.get()));
    }

    public static Factory<OperatorPresenter> create(
            MembersInjector<OperatorPresenter> membersInjector,
            Provider<BeautyApi> apiProvider) {
        return new OperatorPresenterFactory(membersInjector, apiProvider);
    }
}
