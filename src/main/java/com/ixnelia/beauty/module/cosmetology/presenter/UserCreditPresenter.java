/*
 * Loads a user's credit data and hands it to the view together with a caller-supplied flag.
 * loadUserCredit requests UserCreditData from BeautyApi on the io scheduler, delivers it on the
 * Android main thread, and registers the Subscription with addSubscription. showUserCredit
 * receives the data and the flag, onError2 reports failures, and onFinish marks completion.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.module.cosmetology.contract.UserCreditContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.UserCreditData;
import com.ixnelia.beauty.util.StringUtils;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserCreditPresenter extends BasePresenter<UserCreditContract.UserCreditView> implements UserCreditContract.UserCreditPresenter<UserCreditContract.UserCreditView> {

    /**
     * Private, unlike in the other presenters here, and set only in the constructor.
     */
    private BeautyApi apiService;

    public UserCreditPresenter(BeautyApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public void loadUserCredit(String id, boolean flag) {
        addSubscription(apiService.getUserCredit(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserCreditData>() {
                    @Override
                    public void onCompleted() {
                        // Runs after a successful onNext; a failed request does not reach onFinish
                        // from this subscriber.
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isNotNull(view)) {
                            // ApplyStatusPresenter and UserStaticPresenter use the same label, so
                            // it alone does not identify which request failed.
                            view.onError2("借款刷新用户状态", e);
                        }
                    }

                    @Override
                    public void onNext(UserCreditData data) {
                        onSuccess(data);
                    }

                    public void onSuccess(UserCreditData data) {
                        if (view != null) {
                            view.showUserCredit(data, flag);
                        }
                    }
                }));
    }
}
