package com.ixnelia.beauty.module.cosmetology.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.RepaymentRecordData;

/**
 * Repayment record contract. The presenter loads the repayment records of an order.
 */
public interface RepaymentRecordContract {
    interface RepaymentRecordPresenter<T> extends BaseContract.Presenter<T> {
        void loadRepaymentRecords(String orderId);
    }

    interface RepaymentRecordView extends BaseContract.ErrorCallback {
        void showRepaymentRecord(RepaymentRecordData repaymentRecordData);
    }
}
