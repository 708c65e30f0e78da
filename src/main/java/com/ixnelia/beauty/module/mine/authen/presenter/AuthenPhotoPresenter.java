/*
 * Sends the chosen credit photos to the server and fetches photos already uploaded. Each is one
 * RxJava request that runs off the main thread and reports to the attached view on the Android
 * main thread. Both methods work the same way: a result goes to a show method, a failure goes to
 * onError2 with a label naming the operation, and completion calls onFinish.
 */
package com.ixnelia.beauty.module.mine.authen.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.module.mine.authen.contract.PhotoListContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.PhotoList;
import com.ixnelia.beauty.util.StringUtils;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.List;

public class AuthenPhotoPresenter 
        extends BasePresenter<PhotoListContract.View2>
        implements PhotoListContract.Presenter<PhotoListContract.View2> {
    /**
     * Set once in the constructor; every request in this presenter goes through it.
     */
    private BeautyApi apiService;

    public AuthenPhotoPresenter(BeautyApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public void saveImages(String borrowid, int healthCertificate,
            int remFrontCheckAndCustomerPhoto, List<String> projectids) {
        // The network call runs on the IO scheduler and its callbacks are switched to the main
        // thread so they can touch the view; the subscription is handed to addSubscription from
        // the base class.
        addSubscription(apiService.submitCreditPhotos(borrowid, healthCertificate,
                remFrontCheckAndCustomerPhoto, projectids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        // Under the Rx contract onCompleted does not follow an error, so onFinish
                        // is reached only when the request did not fail.
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isNotNull(view)) {
                            view.onError2("保存图片", e);
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (view != null) {
                            view.showBase(baseBean);
                        }
                    }
                })
        );
    }

    @Override
    public void loadUploadedPhotos(int page, int maxcount) {
        // page and maxcount are passed to the server as they are, with no range check here.
        addSubscription(apiService.getCreditPhotos(page, maxcount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PhotoList>() {
                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isNotNull(view)) {
                            view.onError2("查询已上传图片", e);
                        }
                    }

                    @Override
                    public void onNext(PhotoList photoList) {
                        if (view != null) {
                            view.showPhotoList(photoList);
                        }
                    }
                })
        );
    }
}
