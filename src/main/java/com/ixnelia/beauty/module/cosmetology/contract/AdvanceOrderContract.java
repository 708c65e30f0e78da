package com.ixnelia.beauty.module.cosmetology.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.AdvanceOrder;

/**
 * Advance order contract. Its presenter adds no methods to BaseContract.Presenter.
 */
public interface AdvanceOrderContract {
    interface AdvanceOrderPresenter extends BaseContract.Presenter {

    }

    interface AdvanceOrderView extends BaseContract.ErrorCallback {
        void showAdvanceOrder(AdvanceOrder advanceOrder);
    }
}
