package com.ixnelia.beauty.base;

@SuppressWarnings("all")
public final class BaseRVFragmentMembersInjector<T1 extends BaseContract.Presenter>
        implements a.a_2<BaseRVFragment<T1>> {
    private javax.a.a_2<T1> presenterProvider;

    @Override
    public void a(BaseRVFragment<T1> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.b();
    }

    /**
     * Unlike a(), this has no null check on the instance.
     */
    public static <T1 extends BaseContract.Presenter> void injectPresenter(
            BaseRVFragment<T1> instance, javax.a.a_2<T1> presenterProvider) {
        instance.presenter = presenterProvider.b();
    }
}
