package com.ixnelia.beauty.module.mine.bank.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.network.bean.BankNameData;
import com.ixnelia.beauty.network.bean.BindBankData;
import com.ixnelia.beauty.network.bean.SupportBankData;
import com.ixnelia.beauty.network.bean.UserStaticData;

/**
 * Callbacks for the bank-binding screen; failed requests arrive through the inherited
 * ErrorCallback instead of these methods.
 */
public interface BankBindContract {
    interface BankBindView extends BaseContract.ErrorCallback {
        void showUserStatic(UserStaticData userStaticData);

        void showSupportBanks(SupportBankData supportBankData);

        void showBankNames(BankNameData bankNamedata);

        void showBindResult(BindBankData bindBankData);

        void onBaseResult(BaseBean baseBean);
    }

    /**
     * Adds nothing to BaseContract.Presenter.
     */
    interface BankBindBaseView extends BaseContract.Presenter {

    }
}
