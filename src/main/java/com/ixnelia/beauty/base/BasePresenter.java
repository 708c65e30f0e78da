package com.ixnelia.beauty.base;

import rx.Subscription;

/**
 * After detachView, view is null, so callbacks that arrive later must check it before use.
 */
public class BasePresenter<T extends BaseContract.ErrorCallback> implements BaseContract.Presenter<T> {

    protected T view;
    public rx.subscriptions.CompositeSubscription subscriptions;

    protected void clearSubscriptions() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    /**
     * Creates the container on first use, so subscriptions can be added before attachView.
     */
    public void addSubscription(Subscription subscription) {
        if (subscriptions == null) {
            subscriptions = new rx.subscriptions.CompositeSubscription();
        }
        subscriptions.add(subscription);
    }


    @Override
    public void attachView(T view) {
        this.view = view;
        // Keeps an existing container, so subscriptions added before attach are not lost.
        if (subscriptions == null) subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    @Override
    public void detachView() {
        this.view = null;
        clearSubscriptions();
    }
}
