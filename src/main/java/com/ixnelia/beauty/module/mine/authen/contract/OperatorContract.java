/*
 * Declares a view that takes OperatorData through showOperator; its presenter adds nothing to
 * BaseContract.Presenter.
 */
package com.ixnelia.beauty.module.mine.authen.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.OperatorData;

public interface OperatorContract {

  //view
  interface View2 extends BaseContract.ErrorCallback {
    void showOperator(OperatorData operatorData);
  }
  //Presenter
  interface Presenter<T> extends BaseContract.Presenter<T> {
  }
}
