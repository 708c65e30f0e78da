/*
 * Supplies UserStaticPresenter instances for injection. get() takes a BeautyApi from the provider,
 * creates a new presenter with it, and applies the members injector before returning it. The
 * static create method calls the constructor.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserStaticPresenterFactory implements Factory<UserStaticPresenter> {
    private final MembersInjector<UserStaticPresenter> membersInjector;
    private final Provider<BeautyApi> apiServiceProvider;

    public UserStaticPresenterFactory(MembersInjector<UserStaticPresenter> membersInjector, Provider<BeautyApi> apiServiceProvider) {
        // Assertions are checked only when enabled, so a null provider or injector otherwise fails
        // only once get() runs.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public UserStaticPresenter get() {
        // A new presenter is built on every call, with constructor injection first and member
        // injection second.
        return MembersInjectors.injectMembers(this.membersInjector, new UserStaticPresenter(this.apiServiceProvider.get()));
    }

    public static Factory<UserStaticPresenter> create(MembersInjector<UserStaticPresenter> membersInjector, Provider<BeautyApi> apiServiceProvider) {
        return new UserStaticPresenterFactory(membersInjector, apiServiceProvider);
    }
}
