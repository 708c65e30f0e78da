/*
 * Keeps the attached view between attachView and detachView. Subscriptions go into a
 * CompositeSubscription, which attachView or the first addSubscription creates if it is null.
 * detachView drops the view and unsubscribes everything added.
 */
package com.ixnelia.beauty.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<T extends BaseContract.ErrorCallback> implements BaseContract.Presenter<T> {

    protected T view;
    public CompositeSubscription subscriptions;

    protected void clearSubscriptions() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    public void addSubscription(Subscription subscription) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }


    @Override
    public void attachView(T view) {
        this.view = view;
        if (subscriptions == null) subscriptions = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        this.view = null;
        clearSubscriptions();
    }
}
