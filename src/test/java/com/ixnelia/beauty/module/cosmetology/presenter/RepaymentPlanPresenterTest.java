/*
 * Loads the repayment plan of a newly created, unsigned order through RepaymentPlanPresenter and
 * checks its periods. The view stub keeps the plan in a one-slot array and fails the test on
 * onError2. The order comes from Credit.order(), which needs the card that granted() obtained.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import static org.junit.Assert.assertEquals;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.module.cosmetology.contract.PlanContract;
import com.ixnelia.beauty.network.bean.PlanData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RepaymentPlanPresenterTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void planOfNewOrder() {
        Credit credit = new Credit(backend).granted();
        String orderId = credit.order();
        PlanData[] got = new PlanData[1];
        RepaymentPlanPresenter presenter = new RepaymentPlanPresenter(credit.api);
        presenter.attachView(new PlanContract.PlanView() {
            public void showPlan(PlanData data) { got[0] = data; }
            public void showPlanUpdated(PlanData data) { }
            public void onError2(String model, Throwable e) { throw new AssertionError(e); }
            public void onFinish() { }
        });
        presenter.loadRemainingPlan(orderId);
        MainLooper.idleUntil(() -> got[0] != null);
        // 3000 in 3 periods: 1000.00 principal + 37.50 fee each
        assertEquals(3, got[0].getData().size());
        assertEquals("1000.00", got[0].getData().get(0).getCurrentPrincipal());
        assertEquals("37.50", got[0].getData().get(0).getHandlingFee());
        // The last period also totals 1037.50, so 3000 splits evenly into 1000.00 per period, and
        // the 37.50 fee applies to period 3 as well as period 1.
        assertEquals("1037.50", got[0].getData().get(2).getCurrentActualAmount());
    }
}
