/*
 * Builds UserCreditPresenter instances for dependency injection. get() constructs a new presenter
 * with a BeautyApi from the provider, runs the members injector on it, and returns it. create only
 * wraps the constructor.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserCreditPresenterFactory implements Factory<UserCreditPresenter> {
    private final MembersInjector<UserCreditPresenter> membersInjector;
    private final Provider<BeautyApi> apiServiceProvider;

    public UserCreditPresenterFactory(MembersInjector<UserCreditPresenter> membersInjector, Provider<BeautyApi> apiServiceProvider) {
        // These checks are active only with assertions enabled, so in normal runs a null input
        // surfaces later, in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public UserCreditPresenter get() {
        // Each call returns a separate presenter, because construction and member injection happen
        // on every invocation.
        return MembersInjectors.injectMembers(this.membersInjector, new UserCreditPresenter(this.apiServiceProvider.get()));
    }

    public static Factory<UserCreditPresenter> create(MembersInjector<UserCreditPresenter> membersInjector, Provider<BeautyApi> apiServiceProvider) {
        return new UserCreditPresenterFactory(membersInjector, apiServiceProvider);
    }
}
