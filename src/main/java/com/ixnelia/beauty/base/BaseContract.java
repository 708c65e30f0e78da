package com.ixnelia.beauty.base;

public interface BaseContract {

    /**
     * Callback for views that get a failure and a completion notice.
     */
    interface ErrorCallback {
        void onError2(String model, Throwable e);

        void onFinish();
    }

    /**
     * attachView is called before use, and detachView when the view goes away.
     */
    interface Presenter<T> {
        /**
         * @param view The view associated with this presenter
         */
        void attachView(T view);

        /**
         * Drops the reference to the view when
         * destroyed
         */
        void detachView();
    }
}
