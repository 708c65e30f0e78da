/*
 * Declares a view that takes a CreditOrder through showCreditOrder; its presenter adds nothing to
 * BaseContract.Presenter.
 */
package com.ixnelia.beauty.module.mine.authen.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.CreditOrder;

public interface CreditOrderContract {
    //view
    interface View2 extends BaseContract.ErrorCallback {
        void showCreditOrder(CreditOrder creditOrder );
    }
    //Presenter
    interface Presenter<T> extends BaseContract.Presenter<T> {
    }
}
