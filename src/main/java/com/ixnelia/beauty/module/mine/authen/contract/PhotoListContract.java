/*
 * Pairs the photo view with its presenter. Both presenter methods take creditId and photoCode, and
 * saveImages also takes a userId and a list of image strings. The view has showPhotoList for a
 * PhotoList and showBase for a plain BaseBean.
 */
package com.ixnelia.beauty.module.mine.authen.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.network.bean.PhotoList;

import java.util.List;

public interface PhotoListContract {

  //view
  interface View2 extends BaseContract.ErrorCallback {
    void showPhotoList(PhotoList photolist);
    void showBase(BaseBean baseBean);
  }
  //Presenter
  interface Presenter<T> extends BaseContract.Presenter<T> {
    void saveImages(String userId, int creditId, int photoCode, List<String> imgList);
    void loadUploadedPhotos(int creditId, int photoCode);
  }
}
