/*
 * Attaches the injected presenter in setupPresenter, with the activity as the view, and detaches
 * it after super.onDestroy; both steps are skipped if no presenter was injected.
 */
package com.ixnelia.beauty.base;

public abstract class BaseRVActivity<T1 extends BaseContract.Presenter> extends BaseActivity {

    protected T1 presenter;

    @Override
    public void setupPresenter() {
        if (presenter != null)
            presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.detachView();
    }
}
