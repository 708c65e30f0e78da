package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

/**
 * desc   : 美容-订单详情
 */
public final class OrderInfoPresenterFactory implements a.a.a_2
{
    private final a.a_2<OrderInfoPresenter> membersInjector;
    private final javax.a.a_2<BeautyApi> apiProvider;

    @Override
    public Object b()
    {
        // Each call yields a new presenter through newInstance.
        return newInstance();
    }

    public OrderInfoPresenterFactory(a.a_2<OrderInfoPresenter> membersInjector,
                                    javax.a.a_2<BeautyApi> apiProvider)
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
        return a.a.b_2.a(membersInjector,new OrderInfoPresenter(apiProvider.b()));
    }

    public static a.a.a_2<OrderInfoPresenter> create(a.a_2<OrderInfoPresenter> injector,
                                                    javax.a.a_2<BeautyApi> provider)
    {
        return new OrderInfoPresenterFactory(injector,provider);
    }
}
