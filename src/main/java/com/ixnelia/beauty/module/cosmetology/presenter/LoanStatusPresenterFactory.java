/*
 * Supplies BorrowRecordPresenter instances for injection, despite the factory's own name. get()
 * constructs a BorrowRecordPresenter from a BeautyApi taken from the provider, runs the members
 * injector on it, and returns it. create is a static shortcut to the constructor.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LoanStatusPresenterFactory implements Factory<BorrowRecordPresenter> {
    private final MembersInjector<BorrowRecordPresenter> membersInjector;
    private final Provider<BeautyApi> apiServiceProvider;

    public LoanStatusPresenterFactory(MembersInjector<BorrowRecordPresenter> membersInjector, Provider<BeautyApi> apiServiceProvider) {
        // The checks are active only when the JVM runs with assertions enabled; otherwise null
        // inputs are kept and fail in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public BorrowRecordPresenter get() {
        // Each call produces a separate presenter instance, so callers that need one shared
        // presenter must hold on to the returned object.
        return MembersInjectors.injectMembers(this.membersInjector, new BorrowRecordPresenter(this.apiServiceProvider.get()));
    }

    public static Factory<BorrowRecordPresenter> create(MembersInjector<BorrowRecordPresenter> membersInjector, Provider<BeautyApi> apiServiceProvider) {
        return new LoanStatusPresenterFactory(membersInjector, apiServiceProvider);
    }
}
