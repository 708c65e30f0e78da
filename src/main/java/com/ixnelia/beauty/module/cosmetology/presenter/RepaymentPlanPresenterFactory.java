/*
 * Supplies RepaymentPlanPresenter objects for injection. get() builds a new presenter around a
 * BeautyApi from the provider and applies the members injector to it before returning it. The
 * static create method is a shortcut to the constructor.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RepaymentPlanPresenterFactory implements Factory<RepaymentPlanPresenter> {
    private final MembersInjector<RepaymentPlanPresenter> membersInjector;
    private final Provider<BeautyApi> apiServiceProvider;

    public RepaymentPlanPresenterFactory(MembersInjector<RepaymentPlanPresenter> membersInjector, Provider<BeautyApi> apiServiceProvider) {
        // These asserts run only when assertions are enabled; otherwise a null dependency is
        // stored and fails later in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public RepaymentPlanPresenter get() {
        // The provider is asked for a BeautyApi on each call, and a fresh presenter is built each
        // time.
        return MembersInjectors.injectMembers(this.membersInjector, new RepaymentPlanPresenter(this.apiServiceProvider.get()));
    }

    public static Factory<RepaymentPlanPresenter> create(MembersInjector<RepaymentPlanPresenter> membersInjector, Provider<BeautyApi> apiServiceProvider) {
        return new RepaymentPlanPresenterFactory(membersInjector, apiServiceProvider);
    }
}
