/*
 * Fetches static user information and passes it to the attached view. loadUserStatic asks
 * BeautyApi for UserStaticData, runs the call on the io scheduler, observes on the Android main
 * thread, and registers the Subscription with addSubscription from BasePresenter. The result goes
 * to showUserStaticInfo, a failure to onError2, and completion to onFinish.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.module.cosmetology.contract.UserStaticInfoContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.UserStaticData;
import com.ixnelia.beauty.util.StringUtils;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserStaticPresenter extends BasePresenter<UserStaticInfoContract.UserStaticInfoView> implements UserStaticInfoContract.UserStaticInfoPresenter<UserStaticInfoContract.UserStaticInfoView> {

    private BeautyApi apiService;

    public UserStaticPresenter(BeautyApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public void loadUserStatic(String userId) {
        addSubscription(apiService.getUserStatic(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserStaticData>() {
                    @Override
                    public void onCompleted() {
                        // Reached only after success; when the request fails, RxJava calls onError
                        // alone.
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This label is also used by ApplyStatusPresenter and UserCreditPresenter,
                        // so it does not single out this request.
                        if (StringUtils.isNotNull(view)) {
                            view.onError2("借款刷新用户状态", e);
                        }
                    }

                    @Override
                    public void onNext(UserStaticData data) {
                        onSuccess(data);
                    }

                    public void onSuccess(UserStaticData data) {
                        // The response can arrive after the view is detached, and then it is
                        // dropped.
                        if (view != null) {
                            view.showUserStaticInfo(data);
                        }
                    }
                }));
    }

}
