/*
 * Covers the three product lookups by product id: detail, description and spec list. Each result
 * reaches the view separately. GoodsDetailActivity requests the description only after a
 * successful detail, and the spec list only on a tap.
 */
package com.ixnelia.beauty.module.goods.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.GoodDetail;
import com.ixnelia.beauty.network.bean.GoodsDescribe;
import com.ixnelia.beauty.network.bean.SpecListData;

public interface GoodDetailContract {
    interface View2 extends BaseContract.ErrorCallback {
        void showGoodDetail(GoodDetail data);

        void showSpecList(SpecListData data);

        void showGoodsDescribe(GoodsDescribe data);
    }

    interface Presenter<T> extends BaseContract.Presenter<T> {
        void loadGoodsDescribe(String appProductId);

        void loadGoodDetail(String appProductId);

        void loadSpecList(String productId);
    }
}
