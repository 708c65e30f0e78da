/*
 * A Dagger factory that returns a new OrderInfoPresenter on every get. It pulls a BeautyApi from
 * apiProvider for the constructor, then runs membersInjector on the new instance.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * desc   : 美容-订单详情
 */
public final class OrderInfoPresenterFactory implements Factory
{
    private final MembersInjector<OrderInfoPresenter> membersInjector;
    private final Provider<BeautyApi> apiProvider;

    /**
     * Goes through newInstance, so presenters are never shared between callers.
     */
    @Override
    public Object get()
    {
        return newInstance();
    }

    public OrderInfoPresenterFactory(MembersInjector<OrderInfoPresenter> membersInjector,
                                    Provider<BeautyApi> apiProvider)
    {
        // These asserts take effect only when assertions are enabled; otherwise a null would fail
        // later, in newInstance.
        assert membersInjector!=null;
        this.membersInjector=membersInjector;
        assert apiProvider!=null;
        this.apiProvider=apiProvider;
    }

    public OrderInfoPresenter newInstance()
    {
        // builds the presenter and runs the members injector on it
        return MembersInjectors.injectMembers(membersInjector,new OrderInfoPresenter(apiProvider.get()));
    }

    /**
     * Static factory method that forwards its injector and provider to the constructor.
     */
    public static Factory<OrderInfoPresenter> create(MembersInjector<OrderInfoPresenter> injector,
                                                    Provider<BeautyApi> provider)
    {
        return new OrderInfoPresenterFactory(injector,provider);
    }
}
