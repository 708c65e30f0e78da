package com.ixnelia.beauty.module.cosmetology.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.OrderAgreement;

/**
 * Order agreement contract. The presenter declares nothing beyond BaseContract.Presenter.
 */
public interface OrderAgreementContract {
    //管理V层
    interface OrderAgreementView extends BaseContract.ErrorCallback {
        void showOrderAgreement(OrderAgreement orderAgreement);
    }

    //V层和M层之间的桥梁
    interface OrderAgreementPresenter extends BaseContract.Presenter {

    }
}
