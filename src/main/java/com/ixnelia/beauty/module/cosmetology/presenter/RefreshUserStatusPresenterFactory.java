package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

/**
 * desc   : 美容-刷新用户状态
 */
public final class RefreshUserStatusPresenterFactory implements a.a.a_2
{
    private final a.a_2<RefreshUserStatusPresenter> membersInjector;
    private final javax.a.a_2<BeautyApi> apiProvider;

    @Override
    public Object b()
    {
        // Returns a new presenter on every call and caches nothing. A caller that wants one shared
        // instance has to keep it itself.
        return newInstance();
    }

    public RefreshUserStatusPresenterFactory(a.a_2<RefreshUserStatusPresenter> membersInjector,
                                        javax.a.a_2<BeautyApi> apiProvider)
    {
        // Only checked with assertions enabled; otherwise a null here goes unnoticed until
        // newInstance runs.
        assert membersInjector!=null;
        this.membersInjector=membersInjector;
        assert apiProvider!=null;
        this.apiProvider=apiProvider;
    }

    public RefreshUserStatusPresenter newInstance()
    {
        // builds the presenter and runs the members injector on it
        return a.a.b_2.a(membersInjector,new RefreshUserStatusPresenter(apiProvider.b()));
    }

    public static a.a.a_2<RefreshUserStatusPresenter> create(a.a_2<RefreshUserStatusPresenter> membersInjector,
                                                        javax.a.a_2<BeautyApi> apiProvider)
    {
        return new RefreshUserStatusPresenterFactory(membersInjector,apiProvider);
    }
}
