/*
 * Declares a view that takes a BaseBean through showStatus; its presenter adds nothing to
 * BaseContract.Presenter.
 */
package com.ixnelia.beauty.module.mine.authen.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.base.bean.BaseBean;

public interface AuthenStatusContract {

  //view
  interface View2 extends BaseContract.ErrorCallback {
    void showStatus(BaseBean baseBean);
  }
  //Presenter
  interface Presenter<T> extends BaseContract.Presenter<T> {
  }
}
