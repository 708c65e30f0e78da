/*
 * Declares a view that receives OrderData through showOrderDetail and a presenter that adds no
 * methods to BaseContract.Presenter.
 */
package com.ixnelia.beauty.module.cosmetology.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.OrderData;

public interface OrderDetailContract {
    interface OrderDetailPresenter<T> extends BaseContract.Presenter<T> {

    }

    interface OrderDetailView extends BaseContract.ErrorCallback {
        void showOrderDetail(OrderData orderData);
    }
}
