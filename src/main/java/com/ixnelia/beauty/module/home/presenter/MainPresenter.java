/*
 * Runs the main screen's background calls: checking for an app update, reporting this device's
 * JPush registration id with a user token, and cancelling a payment by code. Each call runs on the
 * IO scheduler, returns on the Android main thread and is registered through addSubscription from
 * BasePresenter. The update and cancel calls report completion to the UpdateContract.HomeView and
 * send failures to onError2 with a label. Device registration only reports failures to Bugly and
 * never touches the view.
 */
package com.ixnelia.beauty.module.home.presenter;

import cn.jpush.android.api.JPushInterface;

import com.ixnelia.beauty.BaseApplication;
import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.module.home.contract.UpdateContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.UpdataData;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.ixnelia.beauty.util.StringUtils;
import com.tencent.bugly.crashreport.CrashReport;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** 主界面 **/

public class MainPresenter extends BasePresenter<UpdateContract.HomeView> implements UpdateContract.Presenter<UpdateContract.HomeView> {
    private BeautyApi apiService;

    public MainPresenter(BeautyApi apiService) {
        this.apiService = apiService;
    }

    /**
     * The update response is passed to onUpdateLoaded only while view is non-null. A failure
     * reaches the view through onError2 with the update label.
     */
    public void checkUpdate() {
        addSubscription(apiService.getUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdataData>() {
                    @Override
                    public void onNext(UpdataData o) {
                        showUpdate(o);
                    }

                    public void showUpdate(UpdataData data) {
                        if (view != null)
                            view.onUpdateLoaded(data);
                    }

                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(StringUtils.isNotNull(view))
                            view.onError2("版本更新",e);
                    }
                }));
    }

    /**
     * The registration id is read on the calling thread before the request is built, so the
     * request sends whatever id JPush holds at that moment. BaseApplication's instance supplies
     * the Context.
     */
    public void registerDevice(String userToken) {
        String registrationId = JPushInterface.getRegistrationID(BaseApplication.getInstance());
        addSubscription(apiService.reportRegistrationId(userToken,registrationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onNext(BaseBean o) {
                        handleResult(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged to Bugly, so a failed registration is invisible
                        // to the user and the view.
                        CrashReport.postCatchedException(e);
                    }

                    public void handleResult(BaseBean o) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     *  发起取消支付的接口
     */
    public void cancelPayment(String code) {
        // code is forwarded unchanged to cancelRepayment. The response is judged in handleResult
        // below.
        addSubscription(apiService.cancelRepayment(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onNext(BaseBean o) {
                        handleResult(o);
                    }

                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(StringUtils.isNotNull(view))
                            view.onError2("API取消支付",e);
                    }

                    // Writes the cancel_sell_reim_one_id entry through PreferenceHelper only when
                    // the response code equals CommonConstants.successCode, compared with
                    // StringUtils.isSameString. Any other code leaves preferences as they were,
                    // and the view gets no separate notice of the mismatch.
                    public void handleResult(BaseBean baseBean) {
                        if (StringUtils.isSameString(CommonConstants.successCode, baseBean.getCode())) {
                            PreferenceHelper.putSerializable(BaseApplication.getInstance(), "", "cancel_sell_reim_one_id");
                        }
                    }
                }));
    }
}
