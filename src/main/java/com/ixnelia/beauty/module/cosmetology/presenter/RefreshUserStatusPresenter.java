/*
 * Re-fetches user static data for a userId through BeautyApi.getUserStatic on the IO scheduler,
 * with results observed on the Android main thread. A non-null UserStaticView receives the data
 * through showUserStatic. Completion calls view.onFinish, and an error passes a fixed label and
 * the throwable to onError2.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.module.cosmetology.contract.UserStaticContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.UserStaticData;
import com.ixnelia.beauty.util.StringUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * desc   : 美容-刷新用户状态
 */
public class RefreshUserStatusPresenter extends BasePresenter<UserStaticContract.UserStaticView>
                                       implements UserStaticContract.UserStaticPresenter<UserStaticContract.UserStaticView>
{
    /**
     * Set by the constructor; public and non-final, so the value at call time is the one used.
     */
    public BeautyApi apiService;

    public RefreshUserStatusPresenter(BeautyApi apiService)
    {
        this.apiService=apiService;
    }

    /**
     * Uses the same endpoint as BeautyStatusPresenter.verifyBeautyAuth, but shows the result
     * through showUserStatic on UserStaticView.
     */
    public void refreshUserStatus(String userId)
    {
        addSubscription(apiService.getUserStatic(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserStaticData>()
                {
                    @Override
                    public void onNext(UserStaticData object)
                    {
                        handleData(object);
                    }

                    public void handleData(UserStaticData userStaticData)
                    {
                        // A result that arrives with no view attached is dropped, so nothing is
                        // refreshed on screen.
                        if (view!=null)
                        {
                            view.showUserStatic(userStaticData);
                        }
                    }

                    @Override
                    public void onCompleted()
                    {
                        // Runs only after success; a failed refresh ends in onError and skips
                        // onFinish.
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable throwable)
                    {
                        if (StringUtils.isNotNull(view))
                        {
                            // The throwable is forwarded unchanged, together with this request's
                            // label.
                            view.onError2("借款刷新用户状态",throwable);
                        }
                    }
                }));
    }
}
