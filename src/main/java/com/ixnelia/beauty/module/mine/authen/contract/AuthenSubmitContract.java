/*
 * Pairs the basic-info view with its presenter: saveBasicInfo takes every value as a String,
 * amounts included (applyAmountStr, guidePrice), and showSubmit takes a BaseBean.
 */
package com.ixnelia.beauty.module.mine.authen.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.base.bean.BaseBean;

public interface AuthenSubmitContract {

  //view
  interface View2 extends BaseContract.ErrorCallback {
    void showSubmit(BaseBean baseBean);
  }
  //Presenter
  interface Presenter<T> extends BaseContract.Presenter<T> {
    void saveBasicInfo(String type, String userId, String beautyProject,
            String applyAmountStr, String guidePrice);
  }
}
