package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

/**
 * desc   : 美容-借款
 */
public final class BorrowPresenterFactory implements a.a.a_2
{
    private final a.a_2<BorrowPresenter> membersInjector;
    private final javax.a.a_2<BeautyApi> apiProvider;

    @Override
    public Object b()
    {
        return newInstance();
    }

    public BorrowPresenterFactory(a.a_2<BorrowPresenter> membersInjector,
                                  javax.a.a_2<BeautyApi> apiProvider)
    {
        // Only enforced when assertions are enabled; otherwise nulls surface in newInstance.
        assert membersInjector!=null;
        this.membersInjector=membersInjector;
        assert apiProvider!=null;
        this.apiProvider=apiProvider;
    }

    public BorrowPresenter newInstance()
    {
        // builds the presenter and runs the members injector on it
        return a.a.b_2.a(membersInjector,new BorrowPresenter(apiProvider.b()));
    }

    /**
     * Static equivalent of the constructor, taking the arguments in the same order.
     */
    public static a.a.a_2<BorrowPresenter> create(a.a_2<BorrowPresenter> membersInjector,
                                                  javax.a.a_2<BeautyApi> apiProvider)
    {
        return new BorrowPresenterFactory(membersInjector,apiProvider);
    }
}
