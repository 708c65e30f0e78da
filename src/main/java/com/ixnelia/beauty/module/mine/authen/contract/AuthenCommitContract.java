/*
 * Pairs the emergency-contact view with its presenter: saveEmergencyContact sends userId, contacts
 * and society, and showCommit takes a BaseBean; failures use the inherited ErrorCallback.
 */
package com.ixnelia.beauty.module.mine.authen.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.base.bean.BaseBean;

public interface AuthenCommitContract {

  //view
  interface View2 extends BaseContract.ErrorCallback {
    void showCommit(BaseBean baseBean);
  }
  //Presenter
  interface Presenter<T> extends BaseContract.Presenter<T> {
    void saveEmergencyContact(String userId, String contacts, String society);
  }
}
