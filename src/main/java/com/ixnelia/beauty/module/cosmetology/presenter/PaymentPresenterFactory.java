/*
 * Creates PaymentPresenter instances for dependency injection. get() takes a BeautyApi from the
 * provider, builds a new presenter with it, and runs the members injector on that object before
 * returning it. create just calls the constructor.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PaymentPresenterFactory implements Factory<PaymentPresenter> {
    private final MembersInjector<PaymentPresenter> membersInjector;
    private final Provider<BeautyApi> apiServiceProvider;

    public PaymentPresenterFactory(MembersInjector<PaymentPresenter> membersInjector, Provider<BeautyApi> apiServiceProvider) {
        // Assertions are active only when enabled, so a null argument can otherwise slip through
        // until get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public PaymentPresenter get() {
        // Every call returns a new presenter, and separate presenters share no request state.
        return MembersInjectors.injectMembers(this.membersInjector, new PaymentPresenter(this.apiServiceProvider.get()));
    }

    public static Factory<PaymentPresenter> create(MembersInjector<PaymentPresenter> membersInjector, Provider<BeautyApi> apiServiceProvider) {
        return new PaymentPresenterFactory(membersInjector, apiServiceProvider);
    }
}
