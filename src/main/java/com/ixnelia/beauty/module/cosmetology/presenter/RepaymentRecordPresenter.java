/*
 * Fetches repayment records for a user and shows them on the attached view. loadRepaymentRecords
 * requests RepaymentRecordData from BeautyApi on the io scheduler, observes on the Android main
 * thread, and registers the Subscription via addSubscription from BasePresenter. The data goes to
 * showRepaymentRecord, a failure to onError2 with a fixed label, and completion to onFinish.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.module.cosmetology.contract.RepaymentRecordContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.RepaymentRecordData;
import com.ixnelia.beauty.util.StringUtils;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RepaymentRecordPresenter extends BasePresenter<RepaymentRecordContract.RepaymentRecordView> implements RepaymentRecordContract.RepaymentRecordPresenter<RepaymentRecordContract.RepaymentRecordView> {

    public BeautyApi apiService;

    public RepaymentRecordPresenter(BeautyApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public void loadRepaymentRecords(String userId) {
        addSubscription(apiService.getRepaymentRecords(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RepaymentRecordData>() {
                    @Override
                    public void onCompleted() {
                        // Called only after the stream finishes without error, never after
                        // onError.
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure this is the view's only notice for the request, because
                        // onFinish is skipped.
                        if (StringUtils.isNotNull(view)) {
                            view.onError2("还款记录", e);
                        }
                    }

                    @Override
                    public void onNext(RepaymentRecordData data) {
                        onSuccess(data);
                    }

                    public void onSuccess(RepaymentRecordData data) {
                        // The records are delivered only while a view is attached; otherwise they
                        // are discarded.
                        if (view != null) {
                            view.showRepaymentRecord(data);
                        }
                    }
                }));
    }
}
