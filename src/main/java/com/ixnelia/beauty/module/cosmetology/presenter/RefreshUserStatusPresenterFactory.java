/*
 * A Dagger factory that builds a new RefreshUserStatusPresenter for each request. It hands the
 * constructor a BeautyApi from apiProvider, then has membersInjector inject the remaining members
 * before returning the presenter.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * desc   : 美容-刷新用户状态
 */
public final class RefreshUserStatusPresenterFactory implements Factory
{
    private final MembersInjector<RefreshUserStatusPresenter> membersInjector;
    private final Provider<BeautyApi> apiProvider;

    /**
     * Delegates to newInstance, so every call yields its own presenter instead of a cached one.
     */
    @Override
    public Object get()
    {
        return newInstance();
    }

    public RefreshUserStatusPresenterFactory(MembersInjector<RefreshUserStatusPresenter> membersInjector,
                                        Provider<BeautyApi> apiProvider)
    {
        // These checks run only with JVM assertions enabled; when disabled, a null is stored and
        // fails later, in newInstance.
        assert membersInjector!=null;
        this.membersInjector=membersInjector;
        assert apiProvider!=null;
        this.apiProvider=apiProvider;
    }

    public RefreshUserStatusPresenter newInstance()
    {
        // builds the presenter and runs the members injector on it
        return MembersInjectors.injectMembers(membersInjector,new RefreshUserStatusPresenter(apiProvider.get()));
    }

    /**
     * Static creation method with the same parameters as the constructor, returning the factory
     * typed as Factory of RefreshUserStatusPresenter.
     */
    public static Factory<RefreshUserStatusPresenter> create(MembersInjector<RefreshUserStatusPresenter> membersInjector,
                                                        Provider<BeautyApi> apiProvider)
    {
        return new RefreshUserStatusPresenterFactory(membersInjector,apiProvider);
    }
}
