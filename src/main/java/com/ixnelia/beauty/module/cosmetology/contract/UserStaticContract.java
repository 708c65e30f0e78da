/*
 * Declares a view that receives UserStaticData and a presenter with no methods of its own.
 */
package com.ixnelia.beauty.module.cosmetology.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.UserStaticData;

public interface UserStaticContract {
    //管理view
    interface UserStaticView extends BaseContract.ErrorCallback {
        //用户统计页信息
        void showUserStatic(UserStaticData userStaticData);
    }
    //V层和M层之间的桥梁
    interface UserStaticPresenter<T> extends BaseContract.Presenter<T> {}
}
