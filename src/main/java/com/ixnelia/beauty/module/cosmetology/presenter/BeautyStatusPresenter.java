/*
 * Four BeautyApi requests share one RxJava pipeline. Each request is subscribed on the IO
 * scheduler, its callbacks are observed on the Android main thread, and the resulting subscription
 * is handed to addSubscription, which is inherited from BasePresenter. Every anonymous Subscriber
 * passes its single result to a handleData helper, which calls a LoanStatusView method only when
 * the view is non-null. On completion it calls view.onFinish; on failure it passes a fixed label
 * and the throwable to view.onError2. The methods share only apiService and the inherited view,
 * and none needs another to have run first.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.module.cosmetology.contract.LoanStatusContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.LoanStatusData;
import com.ixnelia.beauty.network.bean.UserStaticData;
import com.ixnelia.beauty.util.StringUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * desc   : 美容-美容状态
 */
public class BeautyStatusPresenter extends BasePresenter<LoanStatusContract.LoanStatusView>
                                   implements LoanStatusContract.LoanStatusPresenter<LoanStatusContract.LoanStatusView>
{
    /**
     * Set once by the constructor, but public and non-final, so any holder of the presenter can
     * swap it; each request uses whatever instance is stored when the method is called.
     */
    public BeautyApi apiService;

    /**
     * Receives the BeautyApi that BeautyStatusPresenterFactory takes from its provider; the view
     * is not supplied here and comes from BasePresenter.
     */
    public BeautyStatusPresenter(BeautyApi apiService)
    {
        this.apiService=apiService;
    }

    /**
     * isDraw is not sent to the server: the anonymous Subscriber captures it and hands it
     * unchanged to showLoanStatus, so two calls for the same orderId, one with true and one with
     * false, reach the view with the same data but different flags.
     */
    public void loadBeautyStatus(String orderId,boolean isDraw)
    {
        // subscribeOn runs the getLoanStatus request on the IO scheduler and observeOn moves every
        // callback below onto the main thread, so view methods are always called from the UI
        // thread.
        addSubscription(apiService.getLoanStatus(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoanStatusData>()
                {
                    @Override
                    public void onNext(LoanStatusData object)
                    {
                        handleData(object);
                    }

                    // When no view is attached the result is dropped rather than queued, so a
                    // reply that arrives after the view is gone is lost.
                    public void handleData(LoanStatusData loanStatusData)
                    {
                        if (view!=null)
                        {
                            view.showLoanStatus(loanStatusData,isDraw);
                        }
                    }

                    @Override
                    public void onCompleted()
                    {
                        // An RxJava Subscriber gets at most one of onCompleted or onError, so this
                        // runs only after a successful stream and a failed request never reaches
                        // onFinish.
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable throwable)
                    {
                        // The label passed with the throwable differs for each request, which lets
                        // the view tell which call failed.
                        if (StringUtils.isNotNull(view))
                        {
                            view.onError2("美容状态",throwable);
                        }
                    }
                }));
    }

    /**
     * orderId and isUrgent are both sent as Strings without any check here; the BaseBean reply is
     * shown through showBaseResult.
     */
    public void loadQrCodeAgency(String orderId,String isUrgent)
    {
        addSubscription(apiService.getByPath(orderId,isUrgent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>()
                {
                    @Override
                    public void onNext(BaseBean object)
                    {
                        handleData(object);
                    }

                    public void handleData(BaseBean baseBean)
                    {
                        if (view!=null)
                        {
                            view.showBaseResult(baseBean);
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
                            view.onError2("二维码机构",throwable);
                        }
                    }
                }));
    }

    /**
     * Calls the same getUserStatic endpoint as RefreshUserStatusPresenter.refreshUserStatus, but
     * hands the result to showLoanUserStatic on this contract's view.
     */
    public void verifyBeautyAuth(String userId)
    {
        addSubscription(apiService.getUserStatic(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserStaticData>()
                {
                    @Override
                    public void onNext(UserStaticData object)
                    {
                        handleData(object);
                    }

                    public void handleData(UserStaticData userStaticData)
                    {
                        if (view!=null)
                        {
                            view.showLoanUserStatic(userStaticData);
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
                            view.onError2("美容-认证",throwable);
                        }
                    }
                }));
    }

    /**
     * userId, orderId and riskToken go to submitRiskDevice as given, and nothing in this method
     * reads or alters them.
     */
    public void submitAntiFraud(String userId,String orderId,String riskToken)
    {
        addSubscription(apiService.submitRiskDevice(userId,orderId,riskToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>()
                {
                    @Override
                    public void onNext(BaseBean object)
                    {
                        handleData(object);
                    }

                    public void handleData(BaseBean baseBean)
                    {
                        if (view!=null)
                        {
                            // This reply goes to showBaseError, whereas loadQrCodeAgency sends its
                            // BaseBean reply to showBaseResult.
                            view.showBaseError(baseBean);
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
                            view.onError2("美容-同盾",throwable);
                        }
                    }
                }));
    }
}
