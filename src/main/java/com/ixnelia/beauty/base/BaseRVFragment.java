/*
 * Attaches the injected presenter when onViewCreated runs setupPresenter, and detaches it in
 * onDestroyView, so the presenter holds the fragment only while its view exists.
 */
package com.ixnelia.beauty.base;

public abstract class BaseRVFragment<T1 extends BaseContract.Presenter> extends BaseFragment {

    protected T1 presenter;

    @Override
    public void setupPresenter() {
        if (presenter != null) {
            presenter.attachView(this);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null)
            presenter.detachView();
    }
}
