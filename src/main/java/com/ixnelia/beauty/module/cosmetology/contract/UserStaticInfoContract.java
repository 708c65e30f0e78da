/*
 * Pairs a presenter that takes a user id with a view that receives UserStaticData, both built on
 * the BaseContract types.
 */
package com.ixnelia.beauty.module.cosmetology.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.UserStaticData;

public interface UserStaticInfoContract {
    //管理View
    interface UserStaticInfoView extends BaseContract.ErrorCallback {
        void showUserStaticInfo(UserStaticData userStaticData);
    }
    //V层和M层的桥梁
    interface UserStaticInfoPresenter<T> extends BaseContract.Presenter<T> {
        void loadUserStatic(String userId);
    }

}
