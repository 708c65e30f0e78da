/*
 * Supplies ProjectPresenter to Dagger: get() makes a new presenter around the BeautyApi from the
 * provider and runs member injection on it before returning it.
 */
package com.ixnelia.beauty.module.mine.authen.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.ixnelia.beauty.network.api.BeautyApi;

import javax.inject.Provider;

public final class ProjectPresenterFactory implements Factory<ProjectPresenter> {
    private final MembersInjector<ProjectPresenter> presenterInjector;
    private final Provider<BeautyApi> apiServiceProvider;

    public ProjectPresenterFactory(MembersInjector<ProjectPresenter> presenterInjector,
                                   Provider<BeautyApi> apiServiceProvider) {
        // These asserts fire only when assertions are enabled, so without them a null dependency
        // is kept and first used in get().
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public ProjectPresenter get() {
        return MembersInjectors.injectMembers(presenterInjector,
                new ProjectPresenter(apiServiceProvider.get()));
    }

    /**
     * Static factory method that returns a new instance of this factory.
     */
    public static Factory<ProjectPresenter> create(
            MembersInjector<ProjectPresenter> presenterInjector,
            Provider<BeautyApi> apiServiceProvider) {
        return new ProjectPresenterFactory(presenterInjector, apiServiceProvider);
    }
}
