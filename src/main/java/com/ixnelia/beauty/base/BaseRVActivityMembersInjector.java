/*
 * Fills BaseRVActivity's presenter field from a Provider. injectMembers throws
 * NullPointerException for a null instance. The static injectPresenter does the same assignment
 * without that check. Each call takes a new value from presenterProvider.get().
 */
package com.ixnelia.beauty.base;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * 对于mvp框架中，当继承activity的时候修改子类并用这个类注入
 */
@SuppressWarnings("all")
public final class BaseRVActivityMembersInjector<T1 extends BaseContract.Presenter>
        implements MembersInjector<BaseRVActivity<T1>> {

    private Provider<T1> presenterProvider;

    public BaseRVActivityMembersInjector(Provider<T1> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BaseRVActivity<T1> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Unlike injectMembers(), this has no null check on the instance.
     */
    public static <T1 extends BaseContract.Presenter> void injectPresenter(
            BaseRVActivity<T1> instance, Provider<T1> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
