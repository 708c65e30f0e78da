/*
 * A Dagger factory that produces a new CreateOrderPresenter on every get. It supplies the
 * constructor with a BeautyApi from apiProvider, then has membersInjector populate injected
 * members before returning the presenter.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * desc   : 美容-创建订单
 */
public final class CreateOrderPresenterFactory implements Factory
{
    private final MembersInjector<CreateOrderPresenter> membersInjector;
    private final Provider<BeautyApi> apiProvider;

    /**
     * Forwards to newInstance, so no instance is cached between calls.
     */
    @Override
    public Object get()
    {
        return newInstance();
    }

    public CreateOrderPresenterFactory(MembersInjector<CreateOrderPresenter> membersInjector,
                                            Provider<BeautyApi> apiProvider)
    {
        // These null checks are active only when assertions are enabled; otherwise a null reaches
        // newInstance and fails there.
        assert membersInjector!=null;
        this.membersInjector=membersInjector;
        assert apiProvider!=null;
        this.apiProvider=apiProvider;
    }

    public CreateOrderPresenter newInstance()
    {
        // builds the presenter and runs the members injector on it
        return MembersInjectors.injectMembers(membersInjector,new CreateOrderPresenter(apiProvider.get()));
    }

    /**
     * Static entry point with the same arguments as the constructor, under shorter parameter
     * names.
     */
    public static Factory<CreateOrderPresenter> create(MembersInjector<CreateOrderPresenter> injector,
                                                               Provider<BeautyApi> provider)
    {
        return new CreateOrderPresenterFactory(injector,provider);
    }
}
