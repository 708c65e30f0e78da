/*
 * Declares a view that receives the CreateOrderData result and a presenter that adds nothing to
 * BaseContract.Presenter.
 */
package com.ixnelia.beauty.module.cosmetology.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.CreateOrderData;

public interface CreateOrderContract {
    //管理View
    interface CreateOrderView extends BaseContract.ErrorCallback {
        void showCreateOrderResult(CreateOrderData createOrderData);
    }
    //V层和M层的桥梁
    interface CreateOrderPresenter<T> extends BaseContract.Presenter<T> {}
}
