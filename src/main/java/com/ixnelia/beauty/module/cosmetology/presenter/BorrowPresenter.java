/*
 * Four borrowing requests on BeautyApi are built the same way: the call runs on the IO scheduler,
 * callbacks return on the Android main thread, and the subscription is registered through
 * addSubscription from BasePresenter. Each anonymous Subscriber passes its result to a matching
 * BorrowOrderView method when the view is non-null. On completion it calls view.onFinish; on
 * failure it hands view.onError2 a fixed label and the throwable. The methods share only
 * apiService and the inherited view, and no call order is enforced among them.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.module.cosmetology.contract.BorrowOrderContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.BankCardDefaultData;
import com.ixnelia.beauty.network.bean.BorrowMsgData;
import com.ixnelia.beauty.network.bean.CreateOrderData;
import com.ixnelia.beauty.network.bean.GoBorrowData;
import com.ixnelia.beauty.util.StringUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * desc   : 美容-借款
 */
public class BorrowPresenter extends BasePresenter<BorrowOrderContract.BorrowOrderView>
                             implements BorrowOrderContract.BorrowOrderPresenter<BorrowOrderContract.BorrowOrderView>
{
    /**
     * Assigned by the constructor; being public and non-final, it can be replaced later, and each
     * request uses the instance stored at the time of the call.
     */
    public BeautyApi apiService;

    /**
     * Takes the BeautyApi that BorrowPresenterFactory obtains from its provider.
     */
    public BorrowPresenter(BeautyApi apiService)
    {
        this.apiService=apiService;
    }

    /**
     * userId, quota and termCode are passed to getGoBorrow as Strings, unparsed and unchecked
     * here; the GoBorrowData reply is shown through showGoBorrow.
     */
    public void goBorrow(String userId,String quota,String termCode)
    {
        addSubscription(apiService.getGoBorrow(userId,quota,termCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GoBorrowData>()
                {
                    @Override
                    public void onNext(GoBorrowData object)
                    {
                        handleData(object);
                    }

                    public void handleData(GoBorrowData goBorrowData)
                    {
                        // A null view means the result is discarded rather than held for later.
                        if (view!=null)
                        {
                            view.showGoBorrow(goBorrowData);
                        }
                    }

                    @Override
                    public void onCompleted()
                    {
                        // Reached only after a successful stream, because RxJava ends a failed one
                        // in onError instead; onFinish is therefore not called on failure.
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable throwable)
                    {
                        if (StringUtils.isNotNull(view))
                        {
                            view.onError2("借款-去借款",throwable);
                        }
                    }
                }));
    }

    /**
     * Takes no arguments, so this presenter sends no user or order id with this request.
     */
    public void loadBorrowMsg()
    {
        addSubscription(apiService.getBorrowMsg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BorrowMsgData>()
                {
                    @Override
                    public void onNext(BorrowMsgData object)
                    {
                        handleData(object);
                    }

                    public void handleData(BorrowMsgData borrowMsgData)
                    {
                        // The result reaches showBorrowMsg only while a view is attached.
                        if (view!=null)
                        {
                            view.showBorrowMsg(borrowMsgData);
                        }
                    }

                    @Override
                    public void onCompleted()
                    {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable throwable)
                    {
                        if (StringUtils.isNotNull(view))
                        {
                            view.onError2("借款-信息",throwable);
                        }
                    }
                }));
    }

    /**
     * Looks up the card for bankCardId and shows the reply through showBankCardDefault.
     */
    public void loadDefaultBankCard(String bankCardId)
    {
        addSubscription(apiService.getDefaultBankCard(bankCardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BankCardDefaultData>()
                {
                    @Override
                    public void onNext(BankCardDefaultData object)
                    {
                        handleData(object);
                    }

                    public void handleData(BankCardDefaultData bankCardDefaultData)
                    {
                        if (view!=null)
                        {
                            view.showBankCardDefault(bankCardDefaultData);
                        }
                    }

                    @Override
                    public void onCompleted()
                    {
                        // As with the other requests here, this is skipped when the stream ends in
                        // an error.
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable throwable)
                    {
                        if (StringUtils.isNotNull(view))
                        {
                            view.onError2("借款-默认银行卡",throwable);
                        }
                    }
                }));
    }

    /**
     * Sends the same createOrder request, with the same four arguments in the same order, as
     * CreateOrderPresenter.createOrder, but delivers the reply to showCreateOrder on
     * BorrowOrderView rather than to showCreateOrderResult.
     */
    public void createBorrowOrder(String userId,String cardId,String goodId,String goodType)
    {
        addSubscription(apiService.createOrder(userId,cardId,goodId,goodType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreateOrderData>()
                {
                    @Override
                    public void onNext(CreateOrderData object)
                    {
                        handleData(object);
                    }

                    public void handleData(CreateOrderData createOrderData)
                    {
                        if (view!=null)
                        {
                            view.showCreateOrder(createOrderData);
                        }
                    }

                    @Override
                    public void onCompleted()
                    {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable throwable)
                    {
                        // Uses the same error label as CreateOrderPresenter, so the label alone
                        // does not show which of the two paths failed.
                        if (StringUtils.isNotNull(view))
                        {
                            view.onError2("创建订单",throwable);
                        }
                    }
                }));
    }
}
