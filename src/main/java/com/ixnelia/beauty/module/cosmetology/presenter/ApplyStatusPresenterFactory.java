/*
 * Builds ApplyStatusPresenter instances for injection. get() constructs a new presenter around a
 * BeautyApi from the provider and runs the members injector on it before returning it. The static
 * create method just calls the constructor.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ApplyStatusPresenterFactory implements Factory<ApplyStatusPresenter> {
    private final MembersInjector<ApplyStatusPresenter> membersInjector;
    private final Provider<BeautyApi> apiServiceProvider;

    public ApplyStatusPresenterFactory(MembersInjector<ApplyStatusPresenter> membersInjector, Provider<BeautyApi> apiServiceProvider) {
        // These asserts work only with assertions enabled, so in a normal run a null here is not
        // caught until get() uses it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public ApplyStatusPresenter get() {
        // A new presenter is created on every call, and the presenter is not cached.
        return MembersInjectors.injectMembers(this.membersInjector, new ApplyStatusPresenter(this.apiServiceProvider.get()));
    }

    public static Factory<ApplyStatusPresenter> create(MembersInjector<ApplyStatusPresenter> membersInjector, Provider<BeautyApi> apiServiceProvider) {
        return new ApplyStatusPresenterFactory(membersInjector, apiServiceProvider);
    }
}
