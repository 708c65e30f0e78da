/*
 * Binds a presenter that takes an order number to a view that receives the loaded AdvanceOrder;
 * the view also extends BaseContract.ErrorCallback.
 */
package com.ixnelia.beauty.module.cosmetology.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.AdvanceOrder;

/**
 * Advance order contract. Its presenter loads the early-repayment order.
 */
public interface AdvanceOrderContract {
    interface AdvanceOrderPresenter<T> extends BaseContract.Presenter<T> {
        void loadAdvanceOrder(String orderNo);
    }

    interface AdvanceOrderView extends BaseContract.ErrorCallback {
        void showAdvanceOrder(AdvanceOrder advanceOrder);
    }
}
