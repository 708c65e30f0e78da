/*
 * Loads the borrow record list through one argument-free BeautyApi call, running it on the IO
 * scheduler and delivering results on the Android main thread. The BorrowRecordData is shown
 * through showBorrowRecord when a view is attached. Completion calls view.onFinish, and an error
 * passes a fixed label and the throwable to onError2. The subscription is registered with
 * addSubscription from BasePresenter.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.module.cosmetology.contract.BorrowRecordContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.BorrowRecordData;
import com.ixnelia.beauty.util.StringUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * desc   : 美容-借款记录
 */
public class BorrowRecordPresenter extends BasePresenter<BorrowRecordContract.BorrowRecordView>
                                   implements BorrowRecordContract.BorrowRecordPresenter<BorrowRecordContract.BorrowRecordView>
{
    /**
     * Set by the constructor; public and non-final, so whatever instance it holds at call time is
     * the one used.
     */
    public BeautyApi apiService;

    public BorrowRecordPresenter(BeautyApi apiService)
    {
        this.apiService=apiService;
    }

    /**
     * This method passes no user id or filter to getBorrowRecords.
     */
    public void loadBorrowRecords()
    {
        addSubscription(apiService.getBorrowRecords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BorrowRecordData>()
                {
                    @Override
                    public void onNext(BorrowRecordData object)
                    {
                        handleData(object);
                    }

                    public void handleData(BorrowRecordData borrowRecordData)
                    {
                        // A null view means the records are dropped rather than kept.
                        if (view!=null)
                        {
                            view.showBorrowRecord(borrowRecordData);
                        }
                    }

                    @Override
                    public void onCompleted()
                    {
                        // Runs only after a successful stream; a failure goes to onError instead.
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable throwable)
                    {
                        if (StringUtils.isNotNull(view))
                        {
                            // The throwable is passed on unchanged, together with this request's
                            // label.
                            view.onError2("借款记录:",throwable);
                        }
                    }
                }));
    }
}
