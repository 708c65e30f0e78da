/*
 * Sends a user's basic information through BeautyApi.submitContactInfo and reports the BaseBean
 * reply to an AuthenResultContract.View2. submitUserInfo runs the call on the io scheduler,
 * handles callbacks on the Android main thread, and registers the subscription via addSubscription
 * from BasePresenter. A reply goes to showResult when a view is attached, an error goes to
 * onError2 with a fixed label, and normal completion goes to onFinish.
 */
package com.ixnelia.beauty.module.mine.authen.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.module.mine.authen.contract.AuthenResultContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.util.StringUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * description: 保存提交基本信息P
 */

public class UserInfoPresenter extends BasePresenter<AuthenResultContract.View2> implements AuthenResultContract.Presenter<AuthenResultContract.View2> {

    private BeautyApi api;

    public UserInfoPresenter(BeautyApi api) {
        this.api = api;
    }

    public void submitUserInfo(String merUserCode, String userName, String lineType, String cardName, String cardNumber, String cardNameNo, String cardType,
                               String userMobie, String userCertType, String userCertNo, String homeProvince, String homeCity, String homeCounty, String homeRoad,
                               String homeRoom, String educational, String professionC, String email) {

        // All eighteen strings are forwarded unchanged in the order received, so their positions
        // must line up with the parameters of submitContactInfo.
        addSubscription(api.submitContactInfo(merUserCode, userName, lineType, cardName, cardNumber, cardNameNo, cardType,
                userMobie, userCertType, userCertNo, homeProvince, homeCity, homeCounty, homeRoad, homeRoom, educational, professionC, email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                //结束后结果的操作
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    // An error ends the Rx stream, so onFinish is not called after onError2.
                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isNotNull(view)) {
                            view.onError2("用户基本信息", e);
                        }
                    }

                    @Override
                    public void onNext(BaseBean data) {
                        deliverResult(data);
                    }

                    // Skips showResult while view is null, so a reply with no attached view is
                    // dropped.
                    public void deliverResult(BaseBean data) {
                        if (view != null) {
                            view.showResult(data);
                        }
                    }
                }));
    }
}
