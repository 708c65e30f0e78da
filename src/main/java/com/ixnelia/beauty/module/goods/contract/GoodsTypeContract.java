/*
 * The presenter loads goods categories with no arguments, and the view receives them or an error.
 */
package com.ixnelia.beauty.module.goods.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.GoodsType;

public interface GoodsTypeContract {
    interface View2 extends BaseContract.ErrorCallback {
        void showGoodsType(GoodsType data);
    }

    interface Presenter<T> extends BaseContract.Presenter<T> {
        void loadGoodsType();
    }
}
