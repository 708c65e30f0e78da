package com.ixnelia.beauty.base;

import d.k;

/**
 * After detachView, view is null, so callbacks that arrive later must check it before use.
 */
public class BasePresenter<T extends BaseContract.ErrorCallback> implements BaseContract.Presenter<T> {

    protected T view;
    public d.i.b_2 subscriptions;

    protected void clearSubscriptions() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    /**
     * Creates the container on first use, so subscriptions can be added before attachView.
     */
    public void addSubscription(k subscription) {
        if (subscriptions == null) {
            subscriptions = new d.i.b_2();
        }
        subscriptions.a(subscription);
    }


    @Override
    public void attachView(T view) {
        this.view = view;
        // Keeps an existing container, so subscriptions added before attach are not lost.
        if (subscriptions == null) subscriptions = new d.i.b_2();
    }

    @Override
    public void detachView() {
        this.view = null;
        clearSubscriptions();
    }
}
