package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

/**
 * desc   : 美容-创建订单
 */
public final class CreateOrderPresenterFactory implements dagger.internal.Factory
{
    private final dagger.MembersInjector<CreateOrderPresenter> membersInjector;
    private final javax.inject.Provider<BeautyApi> apiProvider;

    @Override
    public Object get()
    {
        return newInstance();
    }

    public CreateOrderPresenterFactory(dagger.MembersInjector<CreateOrderPresenter> membersInjector,
                                            javax.inject.Provider<BeautyApi> apiProvider)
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
        return dagger.internal.MembersInjectors.injectMembers(membersInjector,new CreateOrderPresenter(apiProvider.get()));
    }

    /**
     * The parameter names differ from the constructor's, but the order is the same: injector
     * first, then provider.
     */
    public static dagger.internal.Factory<CreateOrderPresenter> create(dagger.MembersInjector<CreateOrderPresenter> injector,
                                                               javax.inject.Provider<BeautyApi> provider)
    {
        return new CreateOrderPresenterFactory(injector,provider);
    }
}
