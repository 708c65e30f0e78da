/*
 * Pairs a presenter that takes an order number with a view that receives OrderApplyStatusData,
 * built on the BaseContract presenter and error-callback types.
 */
package com.ixnelia.beauty.module.cosmetology.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.OrderApplyStatusData;

public interface OrderApplyStatusContract {
    //管理View
    interface OrderApplyStatusView extends BaseContract.ErrorCallback {
        //订单申请页数据
        void showOrderApplyStatus(OrderApplyStatusData orderApplyStatusData);
    }
    //V层和M层的桥梁
    interface OrderApplyStatusPresenter<T> extends BaseContract.Presenter<T> {
        void loadApplyStatus(String orderNo);
    }
}
