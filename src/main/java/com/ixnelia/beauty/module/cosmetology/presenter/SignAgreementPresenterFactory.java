/*
 * A Dagger factory that produces a new SignAgreementPresenter on every get. It constructs the
 * presenter with a BeautyApi from apiProvider, then has membersInjector populate the injected
 * members before returning it.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SignAgreementPresenterFactory implements Factory
{
    private final MembersInjector<SignAgreementPresenter> membersInjector;
    private final Provider<BeautyApi> apiProvider;

    /**
     * Forwards to newInstance, so each caller receives its own presenter.
     */
    @Override
    public Object get()
    {
        return newInstance();
    }

    public SignAgreementPresenterFactory(MembersInjector<SignAgreementPresenter> membersInjector,
                                         Provider<BeautyApi> apiProvider)
    {
        // These assertions run only when assertions are enabled; otherwise a null argument is
        // stored and fails later, in newInstance.
        assert membersInjector!=null;
        this.membersInjector=membersInjector;
        assert apiProvider!=null;
        this.apiProvider=apiProvider;
    }

    public SignAgreementPresenter newInstance()
    {
        // builds the presenter and runs the members injector on it
        return MembersInjectors.injectMembers(membersInjector,new SignAgreementPresenter(apiProvider.get()));
    }

    /**
     * Static shortcut that passes its injector and provider straight to the constructor.
     */
    public static Factory<SignAgreementPresenter> create(MembersInjector<SignAgreementPresenter> injector,
                                                          Provider<BeautyApi> provider)
    {
        return new SignAgreementPresenterFactory(injector,provider);
    }
}
