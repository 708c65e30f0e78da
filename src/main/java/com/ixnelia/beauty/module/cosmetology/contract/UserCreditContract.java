/*
 * Pairs a presenter that loads by id with a flag and a view that receives UserCreditData plus a
 * hasUpdate boolean.
 */
package com.ixnelia.beauty.module.cosmetology.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.UserCreditData;

public interface UserCreditContract {
    //管理View
    interface UserCreditView extends BaseContract.ErrorCallback {
        void showUserCredit(UserCreditData userCreditData, boolean hasUpdate);
    }
    //V层和M层的桥梁
    interface UserCreditPresenter<T> extends BaseContract.Presenter<T> {
        void loadUserCredit(String id, boolean flag);
    }
}
