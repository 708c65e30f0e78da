/*
 * Creates AgreementPresenter objects for injection. get() pulls a BeautyApi from the provider,
 * constructs a new presenter with it, applies the members injector, and returns the result. Every
 * call yields a fresh presenter, and create only wraps the constructor.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AgreementPresenterFactory implements Factory<AgreementPresenter> {
    private final MembersInjector<AgreementPresenter> membersInjector;
    private final Provider<BeautyApi> apiServiceProvider;

    public AgreementPresenterFactory(MembersInjector<AgreementPresenter> membersInjector, Provider<BeautyApi> apiServiceProvider) {
        // Assertions are checked only when enabled at runtime, so without them a null dependency
        // surfaces later, in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public AgreementPresenter get() {
        // Constructor injection comes first, and member injection then fills the fields of the
        // instance that is returned.
        return MembersInjectors.injectMembers(this.membersInjector, new AgreementPresenter(this.apiServiceProvider.get()));
    }

    public static Factory<AgreementPresenter> create(MembersInjector<AgreementPresenter> membersInjector, Provider<BeautyApi> apiServiceProvider) {
        return new AgreementPresenterFactory(membersInjector, apiServiceProvider);
    }
}
