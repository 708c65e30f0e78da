package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

/**
 * desc   : 美容-创建订单
 */
public final class CreateOrderPresenterFactory implements a.a.a_2
{
    private final a.a_2<CreateOrderPresenter> membersInjector;
    private final javax.a.a_2<BeautyApi> apiProvider;

    @Override
    public Object b()
    {
        return newInstance();
    }

    public CreateOrderPresenterFactory(a.a_2<CreateOrderPresenter> membersInjector,
                                            javax.a.a_2<BeautyApi> apiProvider)
    {
        // Assertions run only under -ea. Without it null arguments pass and surface later in
        // newInstance.
        assert membersInjector!=null;
        this.membersInjector=membersInjector;
        assert apiProvider!=null;
        this.apiProvider=apiProvider;
    }

    public CreateOrderPresenter newInstance()
    {
        // builds the presenter and runs the members injector on it
        return a.a.b_2.a(membersInjector,new CreateOrderPresenter(apiProvider.b()));
    }

    /**
     * The parameter names differ from the constructor's, but the order is the same: injector
     * first, then provider.
     */
    public static a.a.a_2<CreateOrderPresenter> create(a.a_2<CreateOrderPresenter> injector,
                                                               javax.a.a_2<BeautyApi> provider)
    {
        return new CreateOrderPresenterFactory(injector,provider);
    }
}
