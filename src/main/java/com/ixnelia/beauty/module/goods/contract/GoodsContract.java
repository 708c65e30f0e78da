/*
 * The presenter loads goods filtered by category id and title, and the view receives the result or
 * an error.
 */
package com.ixnelia.beauty.module.goods.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.Goods;

public interface GoodsContract {
    interface View2 extends BaseContract.ErrorCallback {
        void showGoods(Goods data);
    }

    interface Presenter<T> extends BaseContract.Presenter<T> {
        void loadGoods(String productCategoryId, String title);
    }
}
