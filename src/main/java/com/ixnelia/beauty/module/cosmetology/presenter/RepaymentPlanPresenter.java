/*
 * Loads repayment plans in two ways. loadRepaymentPlan asks for one using 借款金额, 期限 and 借款日期, and
 * loadRemainingPlan asks for the plan tied to an order. Both run on the io scheduler, deliver on
 * the Android main thread, register through addSubscription and yield PlanData. Because they
 * report to different view methods, showPlanUpdated and showPlan, the view can tell which request
 * a plan answers.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.module.cosmetology.contract.PlanContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.PlanData;
import com.ixnelia.beauty.util.StringUtils;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RepaymentPlanPresenter extends BasePresenter<PlanContract.PlanView> implements PlanContract.PlanPresenter<PlanContract.PlanView> {

    public BeautyApi apiService;

    public RepaymentPlanPresenter(BeautyApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public void loadRepaymentPlan(String 借款金额, String 期限, String 借款日期) {
        // All three values stay strings and are passed unchanged to getRepaymentPlan; no parsing
        // or validation is done here.
        addSubscription(apiService.getRepaymentPlan(借款金额, 期限, 借款日期)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PlanData>() {
                    @Override
                    public void onCompleted() {
                        // Both methods call onFinish on success, so the view cannot tell from this
                        // callback alone which request ended.
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isNotNull(view)) {
                            // This label differs from the one in loadRemainingPlan, so onError2
                            // can tell the two failures apart.
                            view.onError2("还款计划表", e);
                        }
                    }

                    @Override
                    public void onNext(PlanData data) {
                        onSuccess(data);
                    }

                    public void onSuccess(PlanData data) {
                        if (view != null) {
                            // showPlanUpdated is used instead of showPlan, which marks this as the
                            // result of the parameter-based request.
                            view.showPlanUpdated(data);
                        }
                    }
                }));
    }

    @Override
    public void loadRemainingPlan(String 订单号) {
        // Also returns PlanData, but the result is routed to showPlan.
        addSubscription(apiService.getOrderPlan(订单号)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PlanData>() {
                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isNotNull(view)) {
                            view.onError2("剩余还款计划表", e);
                        }
                    }

                    @Override
                    public void onNext(PlanData data) {
                        onSuccess(data);
                    }

                    public void onSuccess(PlanData data) {
                        if (view != null) {
                            // Drops the plan when no view is attached, and nothing is stored for
                            // later.
                            view.showPlan(data);
                        }
                    }
                }));
    }
}
