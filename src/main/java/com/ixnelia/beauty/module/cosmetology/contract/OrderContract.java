/*
 * Declares a view that receives OrderData and a presenter type with no methods beyond
 * BaseContract.Presenter.
 */
package com.ixnelia.beauty.module.cosmetology.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.OrderData;

public interface OrderContract {
    interface OrderPresenter<T> extends BaseContract.Presenter<T> {

    }

    interface OrderView extends BaseContract.ErrorCallback {
        void showOrder(OrderData orderData);
    }
}
