package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

/**
 * desc   : 美容-美容状态
 */
public final class BeautyStatusPresenterFactory implements a.a.a_2
{
    private final a.a_2<BeautyStatusPresenter> membersInjector;
    private final javax.a.a_2<BeautyApi> apiProvider;

    @Override
    public Object b()
    {
        return newInstance();
    }

    public BeautyStatusPresenterFactory(a.a_2<BeautyStatusPresenter> membersInjector,
                                        javax.a.a_2<BeautyApi> apiProvider)
    {
        // These checks run only with assertions enabled. Otherwise a null provider is kept, and
        // newInstance fails on first use.
        assert membersInjector!=null;
        this.membersInjector=membersInjector;
        assert apiProvider!=null;
        this.apiProvider=apiProvider;
    }

    public BeautyStatusPresenter newInstance()
    {
        // builds the presenter and runs the members injector on it
        return a.a.b_2.a(membersInjector,new BeautyStatusPresenter(apiProvider.b()));
    }

    /**
     * Static shortcut for the constructor; each returned factory holds its own injector and
     * provider.
     */
    public static a.a.a_2<BeautyStatusPresenter> create(a.a_2<BeautyStatusPresenter> membersInjector,
                                                        javax.a.a_2<BeautyApi> apiProvider)
    {
        return new BeautyStatusPresenterFactory(membersInjector,apiProvider);
    }
}
