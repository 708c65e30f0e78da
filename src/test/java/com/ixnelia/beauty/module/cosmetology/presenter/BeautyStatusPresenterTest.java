/*
 * Checks that BeautyStatusPresenter, built on the app's API service, loads the loan status of a
 * user with a granted quota and hands it to its view. The view is a stub that keeps the delivered
 * data in a one-slot array and turns onError2 into a test failure. The test waits on the main
 * looper until the data has arrived.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import static org.junit.Assert.assertEquals;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.module.cosmetology.contract.LoanStatusContract;
import com.ixnelia.beauty.network.bean.LoanStatusData;
import com.ixnelia.beauty.network.bean.UserStaticData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeautyStatusPresenterTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void grantedQuotaCanBorrow() {
        Credit credit = new Credit(backend).granted();
        LoanStatusData[] got = new LoanStatusData[1];
        BeautyStatusPresenter presenter = new BeautyStatusPresenter(credit.api);
        presenter.attachView(new LoanStatusContract.LoanStatusView() {
            public void showLoanStatus(LoanStatusData data, boolean status) { got[0] = data; }
            public void showBaseResult(BaseBean baseBean) { }
            public void showLoanUserStatic(UserStaticData userStaticData) { }
            public void showBaseError(BaseBean baseBean) { }
            public void onError2(String model, Throwable e) { throw new AssertionError(e); }
            public void onFinish() { }
        });
        // as BeautyStageFragment calls it
        presenter.loadBeautyStatus(credit.user.getUserId(), false);
        MainLooper.idleUntil(() -> got[0] != null);
        // Only the loan state code and the total amount are checked. The amount arrives as a
        // string with two decimals, the granted 5000 as "5000.00".
        assertEquals(404, got[0].getData().getLoaState());
        assertEquals("5000.00", got[0].getData().getTotalLoaAmount());
    }
}
