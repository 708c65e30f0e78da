/*
 * Walks the borrowing steps through the presenters. BorrowPresenter loads the borrow information
 * and checks the chosen loan, then CreateOrderPresenter creates the order. Each view stub stores
 * what it receives in a one-slot array that the test waits on through MainLooper.idleUntil, and
 * fails the test on onError2. The order needs the card id that Credit.granted() got from the quota
 * grant, so the grant has to come first.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.module.cosmetology.contract.BorrowOrderContract;
import com.ixnelia.beauty.module.cosmetology.contract.CreateOrderContract;
import com.ixnelia.beauty.network.bean.BankCardDefaultData;
import com.ixnelia.beauty.network.bean.BorrowMsgData;
import com.ixnelia.beauty.network.bean.CreateOrderData;
import com.ixnelia.beauty.network.bean.GoBorrowData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BorrowPresenterTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void borrowInfoThenOrder() {
        Credit credit = new Credit(backend).granted();
        BorrowMsgData[] msg = new BorrowMsgData[1];
        GoBorrowData[] go = new GoBorrowData[1];
        BorrowPresenter presenter = new BorrowPresenter(credit.api);
        presenter.attachView(new BorrowOrderContract.BorrowOrderView() {
            public void showBorrowMsg(BorrowMsgData data) { msg[0] = data; }
            public void showCreateOrder(CreateOrderData data) { }
            public void showBankCardDefault(BankCardDefaultData data) { }
            public void showGoBorrow(GoBorrowData data) { go[0] = data; }
            public void onError2(String model, Throwable e) { throw new AssertionError(e); }
            public void onFinish() { }
        });
        presenter.loadBorrowMsg();
        MainLooper.idleUntil(() -> msg[0] != null);
        // The loan amount in the borrow information is the granted quota as a two-decimal string.
        // The first periods option is 3, the same number of periods that is passed to goBorrow and
        // createOrder below.
        assertEquals("5000.00", msg[0].getData().getLonAmount());
        assertEquals(3, msg[0].getData().getPeriodsList().get(0).getPeriodsNum());
        // as BorrowActivity calls it: amount, periods, rate
        presenter.goBorrow("3000", "3", "0.0125");
        MainLooper.idleUntil(() -> go[0] != null);
        assertTrue(go[0].getData().isCreditLoanStatus());

        CreateOrderData[] order = new CreateOrderData[1];
        CreateOrderPresenter create = new CreateOrderPresenter(credit.api);
        create.attachView(new CreateOrderContract.CreateOrderView() {
            public void showCreateOrderResult(CreateOrderData data) { order[0] = data; }
            public void onError2(String model, Throwable e) { throw new AssertionError(e); }
            public void onFinish() { }
        });
        // as UploadDataActivity calls it: card, amount, periods, rate
        create.createOrder(credit.cardId, "3000", "3", "0.0125");
        MainLooper.idleUntil(() -> order[0] != null);
        // A successful order carries CommonConstants.successCode and an id that starts with "LO".
        // A failed call would reach onError2 and fail the test instead.
        assertEquals(CommonConstants.successCode, order[0].getCode());
        assertTrue(order[0].getData().getOrderId().startsWith("LO"));
    }
}
