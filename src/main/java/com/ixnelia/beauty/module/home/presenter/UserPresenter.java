/*
 * Fetches user data for the UserContract.View: the account status and amount for a token, the
 * result of an avatar upload, and an H5 URL. All four methods share one shape. A BeautyApi call
 * runs on the IO scheduler, is observed on the Android main thread and is registered with
 * addSubscription from BasePresenter. Each result goes to its own view callback, each completion
 * to onFinish and each error to onError2 with a label naming the failed request. The calls are
 * independent and can be in flight together, so onFinish may arrive once per completed request.
 */
package com.ixnelia.beauty.module.home.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.module.home.contract.UserContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.AvatarData;
import com.ixnelia.beauty.network.bean.H5Url;
import com.ixnelia.beauty.network.bean.UserAmountData;
import com.ixnelia.beauty.network.bean.UserStaticData;
import com.ixnelia.beauty.util.StringUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** 用户界面的 P层 **/

public class UserPresenter extends BasePresenter<UserContract.View> implements UserContract.Presenter<UserContract.View> {
    /**
     * Public and non-final. Each method reads it at call time, so a replacement takes effect on
     * the next request.
     */
    public BeautyApi apiService;

    public UserPresenter(BeautyApi apiService) {
        this.apiService = apiService;
    }

    /**
     * userToken is passed as is to getUserStatic. The resulting status object reaches
     * onUserStaticLoaded only if view is still set.
     */
    public void loadUserStatus(String userToken) {
        addSubscription(apiService.getUserStatic(userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserStaticData>() {
                    @Override
                    public void onNext(UserStaticData o) {
                        showUserStatic(o);
                    }

                    public void showUserStatic(UserStaticData data) {
                        // The null check matters because the response is delivered asynchronously,
                        // and view may be null by then.
                        if (view != null)
                            view.onUserStaticLoaded(data);
                    }

                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(StringUtils.isNotNull(view))
                            view.onError2("用户状态",e);
                    }
                }));
    }

    /**
     * The same token-based flow as loadUserStatus, but for the user's amount, delivered through
     * onUserAmountLoaded.
     */
    public void loadUserAmount(String userToken) {
        addSubscription(apiService.getUserAmount(userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserAmountData>() {
                    @Override
                    public void onNext(UserAmountData o) {
                        showUserAmount(o);
                    }

                    public void showUserAmount(UserAmountData data) {
                        if (view != null)
                            view.onUserAmountLoaded(data);
                    }

                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(StringUtils.isNotNull(view))
                            view.onError2("当前用户额度接口",e);
                    }
                }));
    }

    /**
     * token and file are forwarded unchanged to uploadAvatar, with no checks on either here. The
     * returned AvatarData goes to onAvatarLoaded.
     */
    public void updateAvatar(String token, String file) {
        addSubscription(apiService.uploadAvatar(token,file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AvatarData>() {
                    @Override
                    public void onNext(AvatarData o) {
                        showAvatar(o);
                    }

                    public void showAvatar(AvatarData data) {
                        if (view != null)
                            view.onAvatarLoaded(data);
                    }

                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(StringUtils.isNotNull(view))
                            view.onError2("修改用户头像修改",e);
                    }
                }));
    }

    /**
     * Needs no token. The H5Url response is delivered to onH5UrlLoaded, and its error label keeps
     * this failure distinct from the other three requests.
     */
    public void loadH5Url() {
        addSubscription(apiService.getH5Url()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<H5Url>() {
                    @Override
                    public void onNext(H5Url o) {
                        showH5Url(o);
                    }

                    public void showH5Url(H5Url data) {
                        if (view != null)
                            view.onH5UrlLoaded(data);
                    }

                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(StringUtils.isNotNull(view))
                            view.onError2("H5地址",e);
                    }
                }));
    }
}
