package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

/**
 * desc   : 美容-借款
 */
public final class BorrowPresenterFactory implements dagger.internal.Factory
{
    private final dagger.MembersInjector<BorrowPresenter> membersInjector;
    private final javax.inject.Provider<BeautyApi> apiProvider;

    @Override
    public Object get()
    {
        return newInstance();
    }

    public BorrowPresenterFactory(dagger.MembersInjector<BorrowPresenter> membersInjector,
                                  javax.inject.Provider<BeautyApi> apiProvider)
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
        return dagger.internal.MembersInjectors.injectMembers(membersInjector,new BorrowPresenter(apiProvider.get()));
    }

    /**
     * Static equivalent of the constructor, taking the arguments in the same order.
     */
    public static dagger.internal.Factory<BorrowPresenter> create(dagger.MembersInjector<BorrowPresenter> membersInjector,
                                                  javax.inject.Provider<BeautyApi> apiProvider)
    {
        return new BorrowPresenterFactory(membersInjector,apiProvider);
    }
}
