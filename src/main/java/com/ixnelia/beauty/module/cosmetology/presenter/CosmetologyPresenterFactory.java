/*
 * Dagger factory that creates a RepaymentRecordPresenter from the BeautyApi given by its provider
 * and then runs member injection on it. Each get call builds a fresh presenter, and create is the
 * static entry point that wraps the two dependencies.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CosmetologyPresenterFactory implements Factory<RepaymentRecordPresenter> {
    private final MembersInjector<RepaymentRecordPresenter> lazyPresenter;
    private final Provider<BeautyApi> networkProvider;

    public CosmetologyPresenterFactory(MembersInjector<RepaymentRecordPresenter> membersInjector, Provider<BeautyApi> apiProvider) {
        // These null checks run only when assertions are enabled.
        assert membersInjector != null;
        this.lazyPresenter = membersInjector;
        assert apiProvider != null;
        this.networkProvider = apiProvider;
    }

    @Override
    public RepaymentRecordPresenter get() {
        // Builds a new presenter on each call; no instance is cached here.
        return MembersInjectors.injectMembers(this.lazyPresenter, new RepaymentRecordPresenter(this.networkProvider.get()));
    }

    public static Factory<RepaymentRecordPresenter> create(MembersInjector<RepaymentRecordPresenter> membersInjector, Provider<BeautyApi> apiProvider) {
        return new CosmetologyPresenterFactory(membersInjector, apiProvider);
    }
}
