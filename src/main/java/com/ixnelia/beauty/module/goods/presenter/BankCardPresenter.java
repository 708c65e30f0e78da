/*
 * Fetches the bank cards linked to a user and hands the result to the attached view. loadBankCards
 * asks the injected BeautyApi for the list, runs the request on the RxJava io scheduler and
 * delivers the callbacks on the Android main thread. The subscription is registered through
 * addSubscription on BasePresenter, which also supplies the view field read here.
 */
package com.ixnelia.beauty.module.goods.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.module.goods.contract.BankCardContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.BankCardListData;
import com.ixnelia.beauty.util.StringUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BankCardPresenter extends BasePresenter<BankCardContract.View2> implements BankCardContract.Presenter<BankCardContract.View2> {

    /**
     * Service used for the card request; set once by the constructor.
     */
    private BeautyApi api;

    public BankCardPresenter(BeautyApi api) {
        this.api = api;
    }

    @Override
    public void loadBankCards(String userId) {
        // The subscription goes to BasePresenter.addSubscription. onNext sends each emitted list
        // to the view only while view is non-null, and onError passes a fixed label with the
        // throwable to onError2.
        addSubscription(api.getCardListByUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BankCardListData>() {
                    @Override
                    public void onNext(BankCardListData t) {
                        handleBankCardList(t);
                    }

                    private void handleBankCardList(BankCardListData t) {
                        if (view != null) {
                            view.showBankCardList(t);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isNotNull(view)) {
                            view.onError2("支付-默认银行卡", e);
                        }
                    }
                }));
    }
}
