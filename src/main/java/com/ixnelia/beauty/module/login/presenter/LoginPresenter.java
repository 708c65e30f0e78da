/*
 * Sends login and SMS-code requests through BeautyApi and passes the results to the attached
 * LoginContract.View2. Each request runs on the RxJava io scheduler and delivers on the Android
 * main thread, so view callbacks can touch the UI. Its subscription is handed to
 * BasePresenter.addSubscription. The view field comes from BasePresenter; onNext and onError check
 * it before use.
 */
package com.ixnelia.beauty.module.login.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.module.login.contract.LoginContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.UserData;
import com.ixnelia.beauty.network.bean.ValidateCodeData;
import com.ixnelia.beauty.util.StringUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginContract.View2> implements LoginContract.Presenter<LoginContract.View2> {

    /**
     * Given through the constructor by LoginPresenterFactory and shared by both requests.
     */
    private BeautyApi apiService;

    public LoginPresenter(BeautyApi apiService) {
        this.apiService = apiService;
    }

    public void login(String mobile, String smslogin, String registrationId) {

        // A successful response reaches onNext and then onCompleted; a failure goes to onError
        // instead, so onFinish and onError2 are alternative endings of one request.
        addSubscription(apiService.login(mobile, smslogin, registrationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserData>() {

                    @Override
                    public void onNext(UserData o) {
                        handleResult(o);
                    }

                    public void handleResult(UserData userData) {
                        if (view != null) {
                            view.onLoginResult(userData);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isNotNull(view)) {
                            // The first argument names the failed operation ("login") for the
                            // view's error handling.
                            view.onError2("登录", e);
                        }
                    }
                }));
    }

    public void requestValidateCode(String mobile, String captchaId) {
        // Same pipeline as login; captchaId is passed to getValidateCode unchanged.
        addSubscription(apiService.getValidateCode(mobile, captchaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ValidateCodeData>() {

                    @Override
                    public void onNext(ValidateCodeData o) {
                        handleResult(o);
                    }

                    public void handleResult(ValidateCodeData validateCode) {
                        if (view != null) {
                            view.onValidateCodeResult(validateCode);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isNotNull(view)) {
                            // Names the failed operation as the SMS verification-code request.
                            view.onError2("短信验证码", e);
                        }
                    }
                }));
    }

}
