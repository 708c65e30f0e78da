package com.ixnelia.beauty.module.cosmetology.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.OrderAgreement;

/**
 * Order agreement contract. The presenter loads the agreements of an order.
 */
public interface OrderAgreementContract {
    //管理V层
    interface OrderAgreementView extends BaseContract.ErrorCallback {
        void showOrderAgreement(OrderAgreement orderAgreement);
    }

    //V层和M层之间的桥梁
    interface OrderAgreementPresenter<T> extends BaseContract.Presenter<T> {
        void loadAgreement(String orderNo);
    }
}
