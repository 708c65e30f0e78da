/*
 * Mine screen callbacks, one per response type: user status, user amount, avatar and H5 URL, with
 * errors through BaseContract.ErrorCallback. MineFragment implements View, and the presenter adds
 * nothing to BaseContract.Presenter.
 */
package com.ixnelia.beauty.module.home.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.AvatarData;
import com.ixnelia.beauty.network.bean.H5Url;
import com.ixnelia.beauty.network.bean.UserAmountData;
import com.ixnelia.beauty.network.bean.UserStaticData;

/**
 * 我的：用户状态、额度、头像、H5地址
 */
public interface UserContract {
    interface View extends BaseContract.ErrorCallback {
        void onUserStaticLoaded(UserStaticData data);

        void onUserAmountLoaded(UserAmountData data);

        void onAvatarLoaded(AvatarData data);

        void onH5UrlLoaded(H5Url data);
    }

    interface Presenter<T> extends BaseContract.Presenter<T> {
    }
}
