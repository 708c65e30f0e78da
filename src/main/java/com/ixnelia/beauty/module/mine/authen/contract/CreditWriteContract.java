/*
 * Declares a view that takes a CreditWriteInfo through showCreditWrite; its presenter adds nothing
 * to BaseContract.Presenter.
 */
package com.ixnelia.beauty.module.mine.authen.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.CreditWriteInfo;

public interface CreditWriteContract {
    //view
    interface View2 extends BaseContract.ErrorCallback {
        void showCreditWrite(CreditWriteInfo creditWriteInfo);
    }
    //Presenter
    interface Presenter<T> extends BaseContract.Presenter<T> {
    }
}
