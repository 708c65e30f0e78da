/*
 * The presenter loads bank cards for a user id, and the view receives the list.
 * ConfirmPayShopActivity passes null when no user is stored.
 */
package com.ixnelia.beauty.module.goods.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.BankCardListData;

public interface BankCardContract {
    interface View2 extends BaseContract.ErrorCallback {
        void showBankCardList(BankCardListData data);
    }

    interface Presenter<T> extends BaseContract.Presenter<T> {
        void loadBankCards(String userId);
    }
}
