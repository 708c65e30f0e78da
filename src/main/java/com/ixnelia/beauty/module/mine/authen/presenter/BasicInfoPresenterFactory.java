/*
 * Dagger factory for BasicInfoPresenter: get() builds a fresh presenter from the BeautyApi the
 * provider returns and then applies member injection to it before handing it out.
 */
package com.ixnelia.beauty.module.mine.authen.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.ixnelia.beauty.network.api.BeautyApi;

import javax.inject.Provider;

public final class BasicInfoPresenterFactory implements Factory<BasicInfoPresenter> {
    private final MembersInjector<BasicInfoPresenter> presenterInjector;
    private final Provider<BeautyApi> apiServiceProvider;

    public BasicInfoPresenterFactory(MembersInjector<BasicInfoPresenter> presenterInjector,
                                     Provider<BeautyApi> apiServiceProvider) {
        // Asserts are active only when assertions are enabled in the JVM, so in a normal run they
        // do not stop a null argument.
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public BasicInfoPresenter get() {
        return MembersInjectors.injectMembers(presenterInjector,
                new BasicInfoPresenter(apiServiceProvider.get()));
    }

    /**
     * Static helper that returns a new factory over the given injector and provider.
     */
    public static Factory<BasicInfoPresenter> create(
            MembersInjector<BasicInfoPresenter> presenterInjector,
            Provider<BeautyApi> apiServiceProvider) {
        return new BasicInfoPresenterFactory(presenterInjector, apiServiceProvider);
    }
}
