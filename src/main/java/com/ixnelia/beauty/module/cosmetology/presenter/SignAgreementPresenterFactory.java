package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

/**
 * Builds a new SignAgreementPresenter on each call to b or newInstance, and each instance gets its
 * own injection pass.
 */
public final class SignAgreementPresenterFactory implements dagger.internal.Factory
{
    private final dagger.MembersInjector<SignAgreementPresenter> membersInjector;
    private final javax.inject.Provider<BeautyApi> apiProvider;

    @Override
    public Object get()
    {
        return newInstance();
    }

    public SignAgreementPresenterFactory(dagger.MembersInjector<SignAgreementPresenter> membersInjector,
                                         javax.inject.Provider<BeautyApi> apiProvider)
    {
        // With assertions disabled these checks do nothing, so nulls fail only later, in
        // newInstance.
        assert membersInjector!=null;
        this.membersInjector=membersInjector;
        assert apiProvider!=null;
        this.apiProvider=apiProvider;
    }

    public SignAgreementPresenter newInstance()
    {
        // builds the presenter and runs the members injector on it
        return dagger.internal.MembersInjectors.injectMembers(membersInjector,new SignAgreementPresenter(apiProvider.get()));
    }

    public static dagger.internal.Factory<SignAgreementPresenter> create(dagger.MembersInjector<SignAgreementPresenter> injector,
                                                          javax.inject.Provider<BeautyApi> provider)
    {
        return new SignAgreementPresenterFactory(injector,provider);
    }
}
