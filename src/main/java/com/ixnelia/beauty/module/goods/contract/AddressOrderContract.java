/*
 * Pairs the address and order step's view and presenter. The presenter loads a user's addresses
 * and submits a direct order from user, product, spec and address strings. The view receives each
 * result or an error through the shared callback.
 */
package com.ixnelia.beauty.module.goods.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.AddressListData;
import com.ixnelia.beauty.network.bean.DirectOrderData;

public interface AddressOrderContract {
    interface View2 extends BaseContract.ErrorCallback {
        void showAddressList(AddressListData data);
        void showDirectOrder(DirectOrderData data);
    }

    interface Presenter<T> extends BaseContract.Presenter<T> {
        void loadAddressList(String userId);

        void confirmOrder(String appuser, String appproduct, String appspec, String address);
    }
}
