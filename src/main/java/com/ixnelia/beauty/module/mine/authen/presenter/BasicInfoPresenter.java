/*
 * Submits the borrower's basic details (name, sex, ID card, phone and employer) to the server as
 * one RxJava request on the IO scheduler, with results delivered on the Android main thread to the
 * attached view. A response goes to showSubmit, a failure goes to onError2 with a label for the
 * operation, and normal completion calls onFinish.
 */
package com.ixnelia.beauty.module.mine.authen.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.module.mine.authen.contract.AuthenSubmitContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.util.StringUtils;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class BasicInfoPresenter
        extends BasePresenter<AuthenSubmitContract.View2>
        implements AuthenSubmitContract.Presenter<AuthenSubmitContract.View2> {
    private BeautyApi apiService;

    public BasicInfoPresenter(BeautyApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public void saveBasicInfo(String borrowname, String borrowsex,
            String borrowidcard, String borrowphone, String borrowemployunit) {
        // The five strings go to the server unchanged; nothing here checks them for empty or null
        // values.
        addSubscription(apiService.submitBorrowInfo(borrowname, borrowsex,
                borrowidcard, borrowphone, borrowemployunit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream, so onCompleted and onFinish are not reached on
                        // this path.
                        if (StringUtils.isNotNull(view)) {
                            view.onError2("保存用户基本信息", e);
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (view != null) {
                            view.showSubmit(baseBean);
                        }
                    }
                })
        );
    }
}
