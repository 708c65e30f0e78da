package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

/**
 * desc   : 美容-美容状态
 */
public final class BeautyStatusPresenterFactory implements dagger.internal.Factory
{
    private final dagger.MembersInjector<BeautyStatusPresenter> membersInjector;
    private final javax.inject.Provider<BeautyApi> apiProvider;

    @Override
    public Object get()
    {
        return newInstance();
    }

    public BeautyStatusPresenterFactory(dagger.MembersInjector<BeautyStatusPresenter> membersInjector,
                                        javax.inject.Provider<BeautyApi> apiProvider)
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
        return dagger.internal.MembersInjectors.injectMembers(membersInjector,new BeautyStatusPresenter(apiProvider.get()));
    }

    /**
     * Static shortcut for the constructor; each returned factory holds its own injector and
     * provider.
     */
    public static dagger.internal.Factory<BeautyStatusPresenter> create(dagger.MembersInjector<BeautyStatusPresenter> membersInjector,
                                                        javax.inject.Provider<BeautyApi> apiProvider)
    {
        return new BeautyStatusPresenterFactory(membersInjector,apiProvider);
    }
}
