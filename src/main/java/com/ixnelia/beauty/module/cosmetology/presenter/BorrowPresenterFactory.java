/*
 * A Dagger factory that creates a new BorrowPresenter for each request. It obtains a BeautyApi
 * from apiProvider for the constructor, then runs membersInjector on the new instance and returns
 * it.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * desc   : 美容-借款
 */
public final class BorrowPresenterFactory implements Factory
{
    private final MembersInjector<BorrowPresenter> membersInjector;
    private final Provider<BeautyApi> apiProvider;

    /**
     * Each call goes through newInstance, so every caller gets its own presenter.
     */
    @Override
    public Object get()
    {
        return newInstance();
    }

    public BorrowPresenterFactory(MembersInjector<BorrowPresenter> membersInjector,
                                  Provider<BeautyApi> apiProvider)
    {
        // These asserts take effect only with JVM assertions enabled; without them a null is
        // stored and fails later, in newInstance.
        assert membersInjector!=null;
        this.membersInjector=membersInjector;
        assert apiProvider!=null;
        this.apiProvider=apiProvider;
    }

    public BorrowPresenter newInstance()
    {
        // builds the presenter and runs the members injector on it
        return MembersInjectors.injectMembers(membersInjector,new BorrowPresenter(apiProvider.get()));
    }

    /**
     * Static shortcut for the constructor that returns the factory as Factory of BorrowPresenter.
     */
    public static Factory<BorrowPresenter> create(MembersInjector<BorrowPresenter> membersInjector,
                                                  Provider<BeautyApi> apiProvider)
    {
        return new BorrowPresenterFactory(membersInjector,apiProvider);
    }
}
