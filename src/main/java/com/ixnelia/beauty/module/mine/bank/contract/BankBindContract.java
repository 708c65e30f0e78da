/*
 * Pairs the bank-binding screen with its presenter. The view receives user status, supported
 * banks, a bank-name lookup, the bind result and a plain BaseBean result, and errors reach it
 * through the inherited ErrorCallback. The presenter side takes user ids, card numbers and account
 * types as plain strings.
 */
package com.ixnelia.beauty.module.mine.bank.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.network.bean.BankNameData;
import com.ixnelia.beauty.network.bean.BindBankData;
import com.ixnelia.beauty.network.bean.SupportBankData;
import com.ixnelia.beauty.network.bean.UserStaticData;

public interface BankBindContract {
    interface BankBindView extends BaseContract.ErrorCallback {
        void showUserStatic(UserStaticData userStaticData);

        void showSupportBanks(SupportBankData supportBankData);

        void showBankNames(BankNameData bankNamedata);

        void showBindResult(BindBankData bindBankData);

        /**
         * The only callback that takes a plain BaseBean rather than a dedicated data type.
         */
        void onBaseResult(BaseBean baseBean);
    }

    /**
     * The bind-bank requests; each result comes back through BankBindView.
     */
    interface BankBindBaseView<T> extends BaseContract.Presenter<T> {
        void bindBank(String userName, String bankCard, String userId);

        void getSupportBanks();

        void queryBankName(String bankNo, String accType);

        void requestBindSms(String userId, String bankNo);

        void getUserStatus(String userId);
    }
}
