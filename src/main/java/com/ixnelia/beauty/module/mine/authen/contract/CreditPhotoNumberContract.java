/*
 * Declares a view that takes a CreditPhotoNumber through showPhotoNumber; its presenter adds
 * nothing to BaseContract.Presenter.
 */
package com.ixnelia.beauty.module.mine.authen.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.CreditPhotoNumber;

public interface CreditPhotoNumberContract {
    //view
    interface View2 extends BaseContract.ErrorCallback {
        void showPhotoNumber(CreditPhotoNumber creditPhotoNumber);
    }
    //Presenter
    interface Presenter<T> extends BaseContract.Presenter<T> {
    }
}
