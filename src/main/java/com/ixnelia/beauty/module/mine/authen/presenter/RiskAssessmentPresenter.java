/*
 * Loads risk-assessment questions page by page and submits the borrower's answers, each as an
 * RxJava request run on the IO scheduler with callbacks on the Android main thread. Loading passes
 * each RiskQuestion to showRiskQuestion, and saving passes the server's BaseBean to showBase. Both
 * report failure through onError2 with a label for the operation and call onFinish when the stream
 * completes without error.
 */
package com.ixnelia.beauty.module.mine.authen.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.module.mine.authen.contract.RiskQuestionContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.RiskCheckItem;
import com.ixnelia.beauty.network.bean.RiskQuestion;
import com.ixnelia.beauty.util.StringUtils;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.List;

public class RiskAssessmentPresenter 
        extends BasePresenter<RiskQuestionContract.View2>
        implements RiskQuestionContract.Presenter<RiskQuestionContract.View2> {
    /**
     * Given in the constructor and used by both requests.
     */
    private BeautyApi apiService;

    public RiskAssessmentPresenter(BeautyApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public void loadRiskQuestions(int page, int maxcount) {
        // page and maxcount go to the server unchanged, with no range check here.
        addSubscription(apiService.getRiskQuestion(page, maxcount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RiskQuestion>() {
                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isNotNull(view)) {
                            view.onError2("查询风险测评项", e);
                        }
                    }

                    @Override
                    public void onNext(RiskQuestion riskQuestion) {
                        if (view != null) {
                            view.showRiskQuestion(riskQuestion);
                        }
                    }
                })
        );
    }

    @Override
    public void saveRiskItems(String borrowid, int borrowriskassess, 
            int isreadxyzm, List<RiskCheckItem> check) {
        // The answer list and the two int flags are sent as given; an empty or null check list is
        // not caught here.
        addSubscription(apiService.submitRiskCheck(borrowid, borrowriskassess, isreadxyzm, check)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        // Under the Rx contract this runs only when no error occurred, so onFinish
                        // and onError2 never both fire for one request.
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isNotNull(view)) {
                            view.onError2("保存风险测评项", e);
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (view != null) {
                            view.showBase(baseBean);
                        }
                    }
                })
        );
    }
}
