/*
 * Pays the first period of a signed loan, then checks that the payment appears in the records and
 * is gone from the plan. The steps must run in order. The order is created and all its agreements
 * are signed first. sendVerificationCode must deliver a reimbursement id before confirmPay runs.
 * confirmPay uses the SMS code the backend last recorded for the phone. The record and plan
 * presenters each get their own view stub, which stores results in a one-slot array that the test
 * waits on.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import static org.junit.Assert.assertEquals;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.module.cosmetology.contract.PayContract;
import com.ixnelia.beauty.module.cosmetology.contract.PlanContract;
import com.ixnelia.beauty.module.cosmetology.contract.RepaymentRecordContract;
import com.ixnelia.beauty.network.bean.BankCardDefaultData;
import com.ixnelia.beauty.network.bean.ConfirmPayData;
import com.ixnelia.beauty.network.bean.PayMsgData;
import com.ixnelia.beauty.network.bean.PayStatusData;
import com.ixnelia.beauty.network.bean.PlanData;
import com.ixnelia.beauty.network.bean.RepaymentRecordData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentPresenterTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void paysOnePeriod() {
        Credit credit = new Credit(backend).granted();
        String orderId = credit.order();
        credit.signAll(orderId);
        PayMsgData[] msg = new PayMsgData[1];
        ConfirmPayData[] confirm = new ConfirmPayData[1];
        PaymentPresenter presenter = new PaymentPresenter(credit.api);
        presenter.attachView(new PayContract.PayView() {
            public void showPayMsg(PayMsgData data) { msg[0] = data; }
            public void showConfirmPay(ConfirmPayData data) { confirm[0] = data; }
            public void showPayStatus(PayStatusData data) { }
            public void showPayResult(BaseBean bean, boolean isRepay) { }
            public void showPayBankCard(BankCardDefaultData data) { }
            public void onError2(String model, Throwable e) { throw new AssertionError(e); }
            public void onFinish() { }
        });
        // as RepaymentPayActivity calls it: plan ids, amount, card, type 1 (this period), order
        presenter.sendVerificationCode(orderId + "-1", "1037.50", credit.cardId, "1", orderId);
        MainLooper.idleUntil(() -> msg[0] != null);
        // The reimId from the first step ties the confirmation to the request that sent the code.
        // The code is the backend's last SMS to the logged-in phone.
        presenter.confirmPay(msg[0].getData().getReimId(), backend.server.lastSms("13800138000"), "1");
        MainLooper.idleUntil(() -> confirm[0] != null);
        assertEquals("2100000", confirm[0].getCode());

        RepaymentRecordData[] records = new RepaymentRecordData[1];
        RepaymentRecordPresenter recordPresenter = new RepaymentRecordPresenter(credit.api);
        recordPresenter.attachView(new RepaymentRecordContract.RepaymentRecordView() {
            public void showRepaymentRecord(RepaymentRecordData data) { records[0] = data; }
            public void onError2(String model, Throwable e) { throw new AssertionError(e); }
            public void onFinish() { }
        });
        recordPresenter.loadRepaymentRecords(orderId);
        MainLooper.idleUntil(() -> records[0] != null);
        // After one payment there is exactly one record, and it holds the full amount of the
        // period.
        assertEquals(1, records[0].getData().size());
        assertEquals("1037.50", records[0].getData().get(0).getCurrentActualAmount());

        PlanData[] plan = new PlanData[1];
        RepaymentPlanPresenter planPresenter = new RepaymentPlanPresenter(credit.api);
        planPresenter.attachView(new PlanContract.PlanView() {
            public void showPlan(PlanData data) { plan[0] = data; }
            public void showPlanUpdated(PlanData data) { }
            public void onError2(String model, Throwable e) { throw new AssertionError(e); }
            public void onFinish() { }
        });
        planPresenter.loadRemainingPlan(orderId);
        MainLooper.idleUntil(() -> plan[0] != null);
        // Two of the three periods remain, and the first of them is period "2", so the period just
        // paid is no longer listed.
        assertEquals(2, plan[0].getData().size());
        assertEquals("2", plan[0].getData().get(0).getCurrentPeriod());
    }
}
