/*
 * Declares the login screen's callbacks. View2 receives login and code-request responses on top of
 * BaseContract.ErrorCallback, and Presenter adds nothing to BaseContract.Presenter.
 */
package com.ixnelia.beauty.module.login.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.UserData;
import com.ixnelia.beauty.network.bean.ValidateCodeData;

public interface LoginContract {
  interface Presenter<T> extends BaseContract.Presenter<T> {
  }

  interface View2 extends BaseContract.ErrorCallback {
    void onLoginResult(UserData data);

    void onValidateCodeResult(ValidateCodeData data);
  }
}
