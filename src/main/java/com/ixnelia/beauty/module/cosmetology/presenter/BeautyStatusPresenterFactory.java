/*
 * A Dagger factory that builds a new BeautyStatusPresenter each time one is requested. It takes a
 * BeautyApi from apiProvider, passes it to the constructor, and then lets membersInjector fill the
 * injected members before returning the presenter.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * desc   : 美容-美容状态
 */
public final class BeautyStatusPresenterFactory implements Factory
{
    private final MembersInjector<BeautyStatusPresenter> membersInjector;
    private final Provider<BeautyApi> apiProvider;

    /**
     * Delegates to newInstance, so repeated calls return separate presenters rather than a shared
     * one.
     */
    @Override
    public Object get()
    {
        return newInstance();
    }

    public BeautyStatusPresenterFactory(MembersInjector<BeautyStatusPresenter> membersInjector,
                                        Provider<BeautyApi> apiProvider)
    {
        // These checks run only when the JVM has assertions enabled; otherwise a null argument is
        // stored and the failure surfaces later, in newInstance.
        assert membersInjector!=null;
        this.membersInjector=membersInjector;
        assert apiProvider!=null;
        this.apiProvider=apiProvider;
    }

    public BeautyStatusPresenter newInstance()
    {
        // builds the presenter and runs the members injector on it
        return MembersInjectors.injectMembers(membersInjector,new BeautyStatusPresenter(apiProvider.get()));
    }

    /**
     * Static counterpart to the constructor that returns the factory typed as Factory of
     * BeautyStatusPresenter.
     */
    public static Factory<BeautyStatusPresenter> create(MembersInjector<BeautyStatusPresenter> membersInjector,
                                                        Provider<BeautyApi> apiProvider)
    {
        return new BeautyStatusPresenterFactory(membersInjector,apiProvider);
    }
}
