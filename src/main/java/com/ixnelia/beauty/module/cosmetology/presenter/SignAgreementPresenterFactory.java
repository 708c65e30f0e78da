package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

/**
 * Builds a new SignAgreementPresenter on each call to b or newInstance, and each instance gets its
 * own injection pass.
 */
public final class SignAgreementPresenterFactory implements a.a.a_2
{
    private final a.a_2<SignAgreementPresenter> membersInjector;
    private final javax.a.a_2<BeautyApi> apiProvider;

    @Override
    public Object b()
    {
        return newInstance();
    }

    public SignAgreementPresenterFactory(a.a_2<SignAgreementPresenter> membersInjector,
                                         javax.a.a_2<BeautyApi> apiProvider)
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
        return a.a.b_2.a(membersInjector,new SignAgreementPresenter(apiProvider.b()));
    }

    public static a.a.a_2<SignAgreementPresenter> create(a.a_2<SignAgreementPresenter> injector,
                                                          javax.a.a_2<BeautyApi> provider)
    {
        return new SignAgreementPresenterFactory(injector,provider);
    }
}
