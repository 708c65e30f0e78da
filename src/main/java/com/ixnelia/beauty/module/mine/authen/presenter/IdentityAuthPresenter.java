/*
 * Submits identity-card details through BeautyApi.submitIdCardInfo and reports the BaseBean reply
 * to an AuthenStatusContract.View2. The request runs on the io scheduler and its callbacks on the
 * Android main thread, with the subscription registered via addSubscription from BasePresenter. A
 * reply reaches showStatus when a view is attached, an error reaches onError2 with a fixed label,
 * and normal completion calls onFinish.
 */
package com.ixnelia.beauty.module.mine.authen.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.module.mine.authen.contract.AuthenStatusContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.util.StringUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * description: 身份证认证P
 */

public class IdentityAuthPresenter extends BasePresenter<AuthenStatusContract.View2> implements AuthenStatusContract.Presenter<AuthenStatusContract.View2> {

    private BeautyApi api;

    public IdentityAuthPresenter(BeautyApi api) {
        this.api = api;
    }

    /**
     * 提交身份认证信息
     *
     * @param merUserCode
     * @param userName
     * @param cardName
     * @param cardNumber
     * @param cardNameNo
     * @param cardType
     * @param userMobie
     * @param userCertType
     * @param userCertNo
     * @param dataSource
     * @param versionNo
     * @param allData
     */
    public void submitIdentityAuth(String merUserCode, String userName, String cardName,
                                   String cardNumber, String cardNameNo, String cardType, String userMobie,
                                   String userCertType, String userCertNo, String dataSource, String versionNo, String allData) {

        // All twelve strings are forwarded in the same order, unchanged, so their order must match
        // the parameters of submitIdCardInfo.
        addSubscription(api.submitIdCardInfo(merUserCode, userName, cardName, cardNumber, cardNameNo,
                cardType, userMobie, userCertType, userCertNo, dataSource, versionNo, allData).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                //结束后结果的操作
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    // An error ends the Rx stream, so no onFinish call follows onError2.
                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isNotNull(view)) {
                            view.onError2("身份证认证", e);
                        }
                    }

                    @Override
                    public void onNext(BaseBean data) {
                        deliverResult(data);
                    }

                    // Skips showStatus while view is null, so a reply that arrives with no
                    // attached view is dropped.
                    public void deliverResult(BaseBean data) {
                        if (view != null) {
                            view.showStatus(data);
                        }
                    }
                }));
    }
}
