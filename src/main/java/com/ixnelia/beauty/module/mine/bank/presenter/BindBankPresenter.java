/*
 * Runs the requests behind binding a bank card: binding the card, listing supported banks, looking
 * up a bank by card number, sending the bind SMS code and loading the user's status. All five
 * follow one pattern. The BeautyApi call is subscribed on the io scheduler, observed on the
 * Android main thread and registered through addSubscription from BasePresenter. Its result goes
 * to a matching view method, an error goes to onError2 with a step label, and completion goes to
 * onFinish. No state is kept between calls, so they are independent and may be made in any order.
 */
package com.ixnelia.beauty.module.mine.bank.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.module.mine.bank.contract.BankBindContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.BankNameData;
import com.ixnelia.beauty.network.bean.BindBankData;
import com.ixnelia.beauty.network.bean.SupportBankData;
import com.ixnelia.beauty.network.bean.UserStaticData;
import com.ixnelia.beauty.util.StringUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 绑定银行卡 P
 */

public class BindBankPresenter extends BasePresenter<BankBindContract.BankBindView> implements BankBindContract.BankBindBaseView<BankBindContract.BankBindView> {

    /**
     * The only field declared here; it is set once by the constructor and used by every request.
     */
    private BeautyApi apiService;

    public BindBankPresenter(BeautyApi apiService) {
        this.apiService = apiService;
    }

    /**
     * Sends the holder name, card number and user id in one call. The BindBankData response goes
     * unchanged to showBindResult, so reading any success code inside it is left to the view.
     */
    @Override
    public void bindBank(String userName,String bankCard, String userId) {
        addSubscription(apiService.bindBank(userName, bankCard, userId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<BindBankData>() {
                    @Override
                    public void onNext(BindBankData bindBankData) {
                        handleBindResult(bindBankData);
                    }

                    private void handleBindResult(BindBankData bindBankData) {
                        // Guards against a detached view, so a bind result that arrives late is
                        // dropped.
                        if (view != null) {
                            view.showBindResult(bindBankData);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(StringUtils.isNotNull(view)) {
                            // Each request passes its own label, so onError2 can tell which step
                            // failed.
                            view.onError2("连连绑卡四要素前置", e);
                        }
                    }
                }));
    }

    /**
     * Takes no input; the whole list of supported banks arrives as one SupportBankData and is
     * passed straight to showSupportBanks.
     */
    @Override
    public void getSupportBanks() {
        addSubscription(apiService.getSupportBanks().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<SupportBankData>() {
                    @Override
                    public void onNext(SupportBankData supportBankData) {
                        handleSupportBanks(supportBankData);
                    }

                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(StringUtils.isNotNull(view)) {
                            view.onError2("获取支持银行", e);
                        }
                    }

                    private void handleSupportBanks(SupportBankData supportBankData) {
                        view.showSupportBanks(supportBankData);
                    }
                }));
    }

    /**
     * Looks up the bank for a card number and account type. Unlike the other requests here, every
     * callback, completion included, first checks that a view is attached.
     */
    @Override
    public void queryBankName(String bankNo, String accType) {
        addSubscription(apiService.getBankName(bankNo, accType).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<BankNameData>() {
                    @Override
                    public void onNext(BankNameData bankNameData) {
                        handleBankName(bankNameData);
                    }

                    @Override
                    public void onCompleted() {
                        // Completion is forwarded only while a view is attached.
                        if(StringUtils.isNotNull(view)) {
                            view.onFinish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(StringUtils.isNotNull(view)) {
                            view.onError2("根据银行卡号查询银行信息", e);
                        }
                    }

                    private void handleBankName(BankNameData bankNameData) {
                        if(StringUtils.isNotNull(view)) {
                            view.showBankNames(bankNameData);
                        }
                    }
                }));
    }

    /**
     * Calls sendBindCardValidateCode for the user and card. The plain BaseBean result goes to
     * onBaseResult, and errors are labelled as the bind SMS step.
     */
    @Override
    public void requestBindSms(String userId, String bankNo) {
        addSubscription(apiService.sendBindCardValidateCode(userId, bankNo).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        handleBaseResult(baseBean);
                    }

                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(StringUtils.isNotNull(view)) {
                            view.onError2("绑卡鉴权短信", e);
                        }
                    }

                    // onBaseResult gets the raw BaseBean, so deciding whether the code was sent is
                    // up to the view.
                    private void handleBaseResult(BaseBean baseBean) {
                        view.onBaseResult(baseBean);
                    }
                }));
    }

    /**
     * Loads the user's status record through getUserStatic; the UserStaticData reaches
     * showUserStatic only while a view is attached.
     */
    @Override
    public void getUserStatus(String userId) {
        addSubscription(apiService.getUserStatic(userId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<UserStaticData>() {
                    @Override
                    public void onNext(UserStaticData userStatic) {
                        handleUserStatic(userStatic);
                    }

                    private void handleUserStatic(UserStaticData userStatic) {
                        if (view != null) {
                            view.showUserStatic(userStatic);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(StringUtils.isNotNull(view)) {
                            view.onError2("绑卡-用户状态", e);
                        }
                    }
                }));
    }
}
