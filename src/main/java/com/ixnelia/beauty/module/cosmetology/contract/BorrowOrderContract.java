/*
 * Declares the borrow-order view with four callbacks, for BorrowMsgData, a created order, the
 * default bank card and GoBorrowData, beside a presenter with no methods of its own.
 */
package com.ixnelia.beauty.module.cosmetology.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.BankCardDefaultData;
import com.ixnelia.beauty.network.bean.BorrowMsgData;
import com.ixnelia.beauty.network.bean.CreateOrderData;
import com.ixnelia.beauty.network.bean.GoBorrowData;

public interface BorrowOrderContract {

    interface BorrowOrderView extends BaseContract.ErrorCallback {
        void showBorrowMsg(BorrowMsgData msgData);
        void showCreateOrder(CreateOrderData data);
        void showBankCardDefault(BankCardDefaultData data);
        void showGoBorrow(GoBorrowData goBorrowData);
    }


    /**
     * Adds nothing to BaseContract.Presenter.
     */
    interface BorrowOrderPresenter<T> extends BaseContract.Presenter<T> {

    }
}
