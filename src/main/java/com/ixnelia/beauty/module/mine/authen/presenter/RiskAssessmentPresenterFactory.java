/*
 * Dagger factory for RiskAssessmentPresenter: get() asks the provider for a BeautyApi, builds a
 * new presenter with it, and runs the members injector on that presenter before returning it.
 */
package com.ixnelia.beauty.module.mine.authen.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.ixnelia.beauty.network.api.BeautyApi;

import javax.inject.Provider;

public final class RiskAssessmentPresenterFactory implements Factory<RiskAssessmentPresenter> {
    private final MembersInjector<RiskAssessmentPresenter> presenterInjector;
    private final Provider<BeautyApi> apiServiceProvider;

    public RiskAssessmentPresenterFactory(MembersInjector<RiskAssessmentPresenter> presenterInjector,
                                          Provider<BeautyApi> apiServiceProvider) {
        // The asserts run only when assertions are enabled, so in a normal run null arguments are
        // stored as they are.
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public RiskAssessmentPresenter get() {
        return MembersInjectors.injectMembers(presenterInjector,
                new RiskAssessmentPresenter(apiServiceProvider.get()));
    }

    /**
     * Static creator that wraps the injector and provider in a new factory.
     */
    public static Factory<RiskAssessmentPresenter> create(
            MembersInjector<RiskAssessmentPresenter> presenterInjector,
            Provider<BeautyApi> apiServiceProvider) {
        return new RiskAssessmentPresenterFactory(presenterInjector, apiServiceProvider);
    }
}
