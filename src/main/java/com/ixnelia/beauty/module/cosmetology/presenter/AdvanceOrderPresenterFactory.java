/*
 * Supplies AdvanceOrderPresenter instances for dependency injection. Each get() builds a new
 * presenter from a BeautyApi taken from the provider, runs the members injector on it, and returns
 * that same object. create is a static shortcut to the constructor.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AdvanceOrderPresenterFactory implements Factory<AdvanceOrderPresenter> {
    private final MembersInjector<AdvanceOrderPresenter> membersInjector;
    private final Provider<BeautyApi> apiServiceProvider;

    public AdvanceOrderPresenterFactory(MembersInjector<AdvanceOrderPresenter> membersInjector, Provider<BeautyApi> apiServiceProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // stored and fails later, inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public AdvanceOrderPresenter get() {
        // The constructor receives the BeautyApi first, then member injection fills the injectable
        // fields of that same instance before it is returned.
        return MembersInjectors.injectMembers(this.membersInjector, new AdvanceOrderPresenter(this.apiServiceProvider.get()));
    }

    public static Factory<AdvanceOrderPresenter> create(MembersInjector<AdvanceOrderPresenter> membersInjector, Provider<BeautyApi> apiServiceProvider) {
        return new AdvanceOrderPresenterFactory(membersInjector, apiServiceProvider);
    }
}
