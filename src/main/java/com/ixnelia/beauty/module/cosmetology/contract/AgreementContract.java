/*
 * Declares a view that receives AgreementMsgData and a presenter type that adds no methods beyond
 * BaseContract.Presenter.
 */
package com.ixnelia.beauty.module.cosmetology.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.AgreementMsgData;

public interface AgreementContract {
    interface AgreementView extends BaseContract.ErrorCallback {
        void showAgreement(AgreementMsgData data);
    }

    interface AgreementPresenter<T> extends BaseContract.Presenter<T> {

    }
}
