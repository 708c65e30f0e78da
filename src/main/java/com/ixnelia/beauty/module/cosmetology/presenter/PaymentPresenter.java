/*
 * Runs the payment screen's network calls: the default bank card, repay with five values,
 * confirmRepay with a code, cancelRepayment, and the pay status. Each method builds an Observable
 * from BeautyApi, runs it on the io scheduler, and observes on the Android main thread. It
 * registers the Subscription with addSubscription and routes the single result to a matching view
 * method. No state is kept between calls apart from apiService and the inherited view, so any
 * order among these calls is up to the caller.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.BaseApplication;
import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.module.cosmetology.contract.PayContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.BankCardDefaultData;
import com.ixnelia.beauty.network.bean.ConfirmPayData;
import com.ixnelia.beauty.network.bean.PayMsgData;
import com.ixnelia.beauty.network.bean.PayStatusData;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.ixnelia.beauty.util.StringUtils;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaymentPresenter extends BasePresenter<PayContract.PayView> implements PayContract.PayPresenter<PayContract.PayView> {

    /**
     * Shared by all five request methods and set once in the constructor.
     */
    public BeautyApi apiService;

    public PaymentPresenter(BeautyApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public void loadBankCardDefault(String useId) {
        // useId goes to getDefaultBankCard unchanged, and the card data is handed to
        // showPayBankCard.
        addSubscription(apiService.getDefaultBankCard(useId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BankCardDefaultData>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted follows onNext only on success, so after a failure the view
                        // gets onError2 and no onFinish.
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isNotNull(view)) {
                            // Each method passes its own label, so onError2 can tell which payment
                            // step failed.
                            view.onError2("还款-查询默认银行卡", e);
                        }
                    }

                    @Override
                    public void onNext(BankCardDefaultData data) {
                        onSuccess(data);
                    }

                    public void onSuccess(BankCardDefaultData data) {
                        if (view != null) {
                            view.showPayBankCard(data);
                        }
                    }
                }));
    }

    @Override
    public void sendVerificationCode(String 消费者id, String 商户编号, String 平台, String 消费金额, String 订单号) {
        // The five strings are forwarded to repay in the same order, and the resulting PayMsgData
        // goes to showPayMsg.
        addSubscription(apiService.repay(消费者id, 商户编号, 平台, 消费金额, 订单号)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayMsgData>() {
                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isNotNull(view)) {
                            view.onError2("还款-发送验证码", e);
                        }
                    }

                    @Override
                    public void onNext(PayMsgData data) {
                        onSuccess(data);
                    }

                    public void onSuccess(PayMsgData data) {
                        if (view != null) {
                            view.showPayMsg(data);
                        }
                    }
                }));
    }

    @Override
    public void confirmPay(String 消费者id, String 商户编号, String 验证码) {
        // Nothing here checks that 消费者id and 商户编号 match an earlier sendVerificationCode call,
        // because the values are sent exactly as given.
        addSubscription(apiService.confirmRepay(消费者id, 商户编号, 验证码)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ConfirmPayData>() {
                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isNotNull(view)) {
                            view.onError2("还款-确认支付", e);
                        }
                    }

                    @Override
                    public void onNext(ConfirmPayData data) {
                        onSuccess(data);
                    }

                    public void onSuccess(ConfirmPayData data) {
                        if (view != null) {
                            // showConfirmPay receives the confirmation data, while the cancel path
                            // reports through showPayResult.
                            view.showConfirmPay(data);
                        }
                    }
                }));
    }

    /**
     * flag is captured by the inner subscriber and handed back unchanged with the result, and the
     * presenter never reads it.
     */
    public void cancelPayment(String 商品订单号, boolean flag) {
        addSubscription(apiService.cancelRepayment(商品订单号)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isNotNull(view)) {
                            view.onError2("还款-取消支付", e);
                        }
                    }

                    @Override
                    public void onNext(BaseBean data) {
                        onSuccess(data);
                    }

                    // Unlike the other handlers in this class, a successful cancel still acts when
                    // no view is attached, writing through PreferenceHelper with the application
                    // instance as context.
                    public void onSuccess(BaseBean data) {
                        if (view != null) {
                            view.showPayResult(data, flag);
                        } else {
                            // No view attached: clear the stored id directly
                            PreferenceHelper.putSerializable(BaseApplication.getInstance(), "", "cancel_sell_reim_one_id");
                        }
                    }
                }));
    }

    public void queryPayStatus(String 商品订单号) {
        // One status query per call, so repeated checks need repeated calls, each registered as
        // its own subscription.
        addSubscription(apiService.getPayStatus(商品订单号)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayStatusData>() {
                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isNotNull(view)) {
                            view.onError2("还款-支付状态", e);
                        }
                    }

                    @Override
                    public void onNext(PayStatusData data) {
                        onSuccess(data);
                    }

                    public void onSuccess(PayStatusData data) {
                        if (view != null) {
                            // The PayStatusData is passed through as is, and the view decides what
                            // the status means.
                            view.showPayStatus(data);
                        }
                    }
                }));
    }
}
