/*
 * Submits one emergency contact (name, relationship and phone) to the server through a single
 * RxJava request that runs on the IO scheduler and reports on the Android main thread. The
 * attached view gets showCommit for the response, onError2 with a label for the operation on
 * failure, and onFinish once the stream completes without error.
 */
package com.ixnelia.beauty.module.mine.authen.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.module.mine.authen.contract.AuthenCommitContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.util.StringUtils;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class EmergencyContactPresenter 
        extends BasePresenter<AuthenCommitContract.View2>
        implements AuthenCommitContract.Presenter<AuthenCommitContract.View2> {
    private BeautyApi apiService;

    public EmergencyContactPresenter(BeautyApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public void saveEmergencyContact(String borrowcontactname, 
            String borrowcontactrelationship, String borrowcontactphone) {
        // Each call opens a new request; calling twice sends the contact twice, since nothing here
        // guards against repeats.
        addSubscription(apiService.submitContacts(borrowcontactname, 
                borrowcontactrelationship, borrowcontactphone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isNotNull(view)) {
                            view.onError2("紧急联系人", e);
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // The view is checked for null before showCommit, so when no view is
                        // attached the response is dropped without notice.
                        if (view != null) {
                            view.showCommit(baseBean);
                        }
                    }
                })
        );
    }
}
