/*
 * Sets BaseRVFragment's presenter from a Provider. injectMembers rejects a null instance with
 * NullPointerException, while the static injectPresenter assigns without checking. Both read
 * presenterProvider.get() on each call.
 */
package com.ixnelia.beauty.base;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class BaseRVFragmentMembersInjector<T1 extends BaseContract.Presenter>
        implements MembersInjector<BaseRVFragment<T1>> {
    private Provider<T1> presenterProvider;

    public BaseRVFragmentMembersInjector(Provider<T1> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BaseRVFragment<T1> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Unlike injectMembers(), this has no null check on the instance.
     */
    public static <T1 extends BaseContract.Presenter> void injectPresenter(
            BaseRVFragment<T1> instance, Provider<T1> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
