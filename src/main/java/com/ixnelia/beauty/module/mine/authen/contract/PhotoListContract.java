package com.ixnelia.beauty.module.mine.authen.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.network.bean.PhotoList;

/**
 * Contract for the photo list screen. Its view takes both the list and a plain BaseBean response.
 */
public interface PhotoListContract {

  //view
  interface View2 extends BaseContract.ErrorCallback {
    void showPhotoList(PhotoList photolist);
    void showBase(BaseBean baseBean);
  }
  //Presenter
  interface Presenter extends BaseContract.Presenter {
  }
}
