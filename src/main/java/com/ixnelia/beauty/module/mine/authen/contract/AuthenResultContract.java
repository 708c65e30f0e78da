/*
 * Declares a view that takes a BaseBean through showResult; its presenter adds nothing to
 * BaseContract.Presenter.
 */
package com.ixnelia.beauty.module.mine.authen.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.base.bean.BaseBean;

public interface AuthenResultContract {

  //view
  interface View2 extends BaseContract.ErrorCallback {
    void showResult(BaseBean baseBean);
  }
  //Presenter
  interface Presenter<T> extends BaseContract.Presenter<T> {
  }
}
