/*
 * The presenter fetches a repayment plan from an amount, a period count and a per-period rate, or
 * fetches an order's remaining plan. The view has separate callbacks for a shown plan and an
 * updated one.
 */
package com.ixnelia.beauty.module.cosmetology.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.network.bean.PlanData;

public interface PlanContract {
    interface PlanPresenter<T> extends BaseContract.Presenter<T> {
        void loadRepaymentPlan(String amount, String periods, String eachPeriodRate);
        void loadRemainingPlan(String orderId);
    }

    interface PlanView extends BaseContract.ErrorCallback {
        void showPlan(PlanData planData);

        void showPlanUpdated(PlanData planData);
    }
}
