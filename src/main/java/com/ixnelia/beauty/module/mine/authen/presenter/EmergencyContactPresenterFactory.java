/*
 * Dagger factory that creates EmergencyContactPresenter: get() takes a BeautyApi from the
 * provider, passes it to the constructor, then runs the members injector on the new object and
 * returns it, so each call yields a separate presenter.
 */
package com.ixnelia.beauty.module.mine.authen.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.ixnelia.beauty.network.api.BeautyApi;

import javax.inject.Provider;

public final class EmergencyContactPresenterFactory implements Factory<EmergencyContactPresenter> {
    private final MembersInjector<EmergencyContactPresenter> presenterInjector;
    private final Provider<BeautyApi> apiServiceProvider;

    public EmergencyContactPresenterFactory(MembersInjector<EmergencyContactPresenter> presenterInjector,
                                            Provider<BeautyApi> apiServiceProvider) {
        // Checked only when assertions are enabled; in a normal run a null argument passes
        // through.
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public EmergencyContactPresenter get() {
        return MembersInjectors.injectMembers(presenterInjector,
                new EmergencyContactPresenter(apiServiceProvider.get()));
    }

    /**
     * Static creator that takes the same arguments as the constructor.
     */
    public static Factory<EmergencyContactPresenter> create(
            MembersInjector<EmergencyContactPresenter> presenterInjector,
            Provider<BeautyApi> apiServiceProvider) {
        return new EmergencyContactPresenterFactory(presenterInjector, apiServiceProvider);
    }
}
