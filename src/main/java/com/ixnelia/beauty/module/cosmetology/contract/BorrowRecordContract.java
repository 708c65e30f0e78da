/*
 * Pairs a presenter with no methods beyond BaseContract.Presenter and a view that receives
 * BorrowRecordData.
 */
package com.ixnelia.beauty.module.cosmetology.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.BorrowRecordData;

public interface BorrowRecordContract {

    interface BorrowRecordPresenter<T> extends BaseContract.Presenter<T> {
    }


    interface BorrowRecordView extends BaseContract.ErrorCallback {
        void showBorrowRecord(BorrowRecordData borrowRecordData);
    }

}
