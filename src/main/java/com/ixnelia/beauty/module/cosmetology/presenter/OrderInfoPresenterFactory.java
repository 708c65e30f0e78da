package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

/**
 * desc   : 美容-订单详情
 */
public final class OrderInfoPresenterFactory implements dagger.internal.Factory
{
    private final dagger.MembersInjector<OrderInfoPresenter> membersInjector;
    private final javax.inject.Provider<BeautyApi> apiProvider;

    @Override
    public Object get()
    {
        // Each call yields a new presenter through newInstance.
        return newInstance();
    }

    public OrderInfoPresenterFactory(dagger.MembersInjector<OrderInfoPresenter> membersInjector,
                                    javax.inject.Provider<BeautyApi> apiProvider)
    {
        // Assertion checks are skipped unless -ea is set. A null then shows up as a failure inside
        // newInstance.
        assert membersInjector!=null;
        this.membersInjector=membersInjector;
        assert apiProvider!=null;
        this.apiProvider=apiProvider;
    }

    public OrderInfoPresenter newInstance()
    {
        // builds the presenter and runs the members injector on it
        return dagger.internal.MembersInjectors.injectMembers(membersInjector,new OrderInfoPresenter(apiProvider.get()));
    }

    public static dagger.internal.Factory<OrderInfoPresenter> create(dagger.MembersInjector<OrderInfoPresenter> injector,
                                                    javax.inject.Provider<BeautyApi> provider)
    {
        return new OrderInfoPresenterFactory(injector,provider);
    }
}
