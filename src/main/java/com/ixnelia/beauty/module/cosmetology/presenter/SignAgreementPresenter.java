/*
 * Submits a signed agreement together with an SMS code. It first writes debug log lines, then
 * sends orderId, userAutograph, smsCode and extraParam to BeautyApi.signAgreement on the IO
 * scheduler, with callbacks observed on the Android main thread. A non-null view receives the
 * AgreementMsgData through showAgreement. Completion calls onFinish, and an error passes a fixed
 * label and the throwable to onError2.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.module.cosmetology.contract.AgreementContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.AgreementMsgData;
import com.ixnelia.beauty.util.LogUtils;
import com.ixnelia.beauty.util.StringUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * desc   : 美容-签约校验短信
 */
public class SignAgreementPresenter extends BasePresenter<AgreementContract.AgreementView>
                                    implements AgreementContract.AgreementPresenter<AgreementContract.AgreementView>
{
    /**
     * Assigned by the constructor; public and non-final, so the instance present at call time is
     * used.
     */
    public BeautyApi apiService;

    public SignAgreementPresenter(BeautyApi apiService)
    {
        this.apiService=apiService;
    }

    /**
     * All four arguments are forwarded unchanged, and extraParam is neither logged nor inspected
     * here.
     */
    public void signAgreement(String orderId,String userAutograph,String smsCode,String extraParam)
    {
        // The log lines are written before the request is built, so they appear even when the call
        // later fails.
        LogUtils.logDebug("dev----------------------orderId="+orderId);
        LogUtils.logDebug("dev----------------------userAutograph="+userAutograph);
        // the verification code itself is not written to the log
        LogUtils.logDebug("dev----------------------smsCode=***");
        // The request runs on the IO scheduler, while the callbacks below run on the main thread,
        // where view methods can be called.
        addSubscription(apiService.signAgreement(orderId,userAutograph,smsCode,extraParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AgreementMsgData>()
                {
                    @Override
                    public void onNext(AgreementMsgData object)
                    {
                        handleData(object);
                    }

                    public void handleData(AgreementMsgData agreementMsgData)
                    {
                        // If the view has gone by the time the reply arrives, the agreement result
                        // is discarded.
                        if (view!=null)
                        {
                            view.showAgreement(agreementMsgData);
                        }
                    }

                    @Override
                    public void onCompleted()
                    {
                        // Reached only after a successful stream; a failed signing ends in onError
                        // instead.
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable throwable)
                    {
                        if (StringUtils.isNotNull(view))
                        {
                            // The throwable is passed to onError2 with this request's label.
                            view.onError2("校验短信并上传签名信息",throwable);
                        }
                    }
                }));
    }
}
