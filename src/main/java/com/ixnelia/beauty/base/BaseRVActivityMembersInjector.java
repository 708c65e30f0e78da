package com.ixnelia.beauty.base;

/**
 * 对于mvp框架中，当继承activity的时候修改子类并用这个类注入
 */
@SuppressWarnings("all")
public final class BaseRVActivityMembersInjector<T1 extends BaseContract.Presenter>
        implements a.a_2<BaseRVActivity<T1>> {

    private javax.a.a_2<T1> presenterProvider;

    @Override
    public void a(BaseRVActivity<T1> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.b();
    }

    /**
     * Unlike a(), this has no null check on the instance.
     */
    public static <T1 extends BaseContract.Presenter> void injectPresenter(
            BaseRVActivity<T1> instance, javax.a.a_2<T1> presenterProvider) {
        instance.presenter = presenterProvider.b();
    }
}
