/*
 * Pairs a bank-card list request, keyed by user id, with the view callback that receives the
 * BankCardListData result.
 */
package com.ixnelia.beauty.module.mine.bank.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.BankCardListData;

public interface BankCardContract {
    interface BankCardView extends BaseContract.ErrorCallback {
        void showBankCards(BankCardListData listData);
    }

    interface BankCardBaseView<T> extends BaseContract.Presenter<T> {
        void getBankCardList(String userId);
    }
}
