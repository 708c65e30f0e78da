/*
 * Fetches a user's bank cards through BeautyApi.getBankCards and delivers them to the view held by
 * BasePresenter. The request is subscribed on the io scheduler, its callbacks run on the Android
 * main thread, and the subscription is passed to addSubscription. The result goes to
 * showBankCards, an error goes to onError2 with a label naming the step, and completion goes to
 * onFinish.
 */
package com.ixnelia.beauty.module.mine.bank.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.module.mine.bank.contract.BankCardContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.BankCardListData;
import com.ixnelia.beauty.util.StringUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 银行卡列表
 */

public class BankCardListPresenter extends BasePresenter<BankCardContract.BankCardView>
        implements BankCardContract.BankCardBaseView<BankCardContract.BankCardView> {

    /**
     * Set once by the constructor and used by the one request this presenter makes.
     */
    private BeautyApi apiService;

    public BankCardListPresenter(BeautyApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public void getBankCardList(String userId) {
        addSubscription(apiService.getBankCards(userId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<BankCardListData>() {
                    @Override
                    public void onNext(BankCardListData bankCardListData) {
                        handleCardList(bankCardListData);
                    }

                    private void handleCardList(BankCardListData bankCardListData) {
                        // A result that arrives while no view is attached is dropped.
                        if (view != null) {
                            view.showBankCards(bankCardListData);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(StringUtils.isNotNull(view)) {
                            view.onError2("查询银行卡", e);
                        }
                    }
                }));
    }
}
