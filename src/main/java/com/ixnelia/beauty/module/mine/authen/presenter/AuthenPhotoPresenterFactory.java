/*
 * Builds AuthenPhotoPresenter instances for Dagger: each get() asks the provider for a BeautyApi,
 * constructs a new presenter with it, then runs the members injector on that presenter before
 * returning it.
 */
package com.ixnelia.beauty.module.mine.authen.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.ixnelia.beauty.network.api.BeautyApi;

import javax.inject.Provider;

public final class AuthenPhotoPresenterFactory implements Factory<AuthenPhotoPresenter> {
    private final MembersInjector<AuthenPhotoPresenter> presenterInjector;
    private final Provider<BeautyApi> apiServiceProvider;

    public AuthenPhotoPresenterFactory(MembersInjector<AuthenPhotoPresenter> presenterInjector,
                                       Provider<BeautyApi> apiServiceProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // stored as it is.
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public AuthenPhotoPresenter get() {
        return MembersInjectors.injectMembers(presenterInjector,
                new AuthenPhotoPresenter(apiServiceProvider.get()));
    }

    /**
     * Static entry point that wraps the two dependencies in a new factory.
     */
    public static Factory<AuthenPhotoPresenter> create(
            MembersInjector<AuthenPhotoPresenter> presenterInjector,
            Provider<BeautyApi> apiServiceProvider) {
        return new AuthenPhotoPresenterFactory(presenterInjector, apiServiceProvider);
    }
}
