package com.ixnelia.beauty.module.cosmetology.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.RepaymentRecordData;

/**
 * Repayment record contract. The presenter declares no methods of its own.
 */
public interface RepaymentRecordContract {
    interface RepaymentRecordPresenter extends BaseContract.Presenter {

    }

    interface RepaymentRecordView extends BaseContract.ErrorCallback {
        void showRepaymentRecord(RepaymentRecordData repaymentRecordData);
    }
}
