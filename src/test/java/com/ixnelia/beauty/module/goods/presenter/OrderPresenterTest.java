/*
 * Confirms direct orders for two specs of one goods item as a logged-in user, collecting answers
 * in order. S1021 answers successCode with its spec name, a borrowing amount of "168.00" and an
 * actual amount of 168.0. S1022 comes back through showDirectOrder with a sold-out message, not
 * through onError2, which would fail the test.
 */
package com.ixnelia.beauty.module.goods.presenter;

import static org.junit.Assert.assertEquals;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.BaseApplication;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.module.goods.contract.AddressOrderContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.AddressListData;
import com.ixnelia.beauty.network.bean.DirectOrderData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderPresenterTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void quotesSpecAndRefusesSoldOut() {
        BeautyApi api = BaseApplication.getInstance().getApiClient().getApiService();
        // logIn returns the user whose id both confirmOrder calls pass.
        String userId = backend.logIn("13800138000").getUserId();
        List<DirectOrderData> got = new ArrayList<>();
        OrderPresenter presenter = new OrderPresenter(api);
        presenter.attachView(new AddressOrderContract.View2() {
            public void showAddressList(AddressListData data) { }
            public void showDirectOrder(DirectOrderData data) { got.add(data); }
            public void onError2(String model, Throwable e) { throw new AssertionError(e); }
            public void onFinish() { }
        });
        // as OrderActivity calls it: user, spec, no goods, no address
        presenter.confirmOrder(userId, "S1021", "", "");
        MainLooper.idleUntil(() -> got.size() == 1);
        // The second order waits for the first answer, so got's indexes match the spec order.
        presenter.confirmOrder(userId, "S1022", "", "");
        MainLooper.idleUntil(() -> got.size() == 2);
        assertEquals(CommonConstants.successCode, got.get(0).getCode());
        assertEquals("单次", got.get(0).getData().getGoodsSpec());
        assertEquals("168.00", got.get(0).getData().getBorrowingAmount());
        // getActualReimAmount is numeric, so it is compared within 0.001, whereas
        // getBorrowingAmount is a string.
        assertEquals(168.0, got.get(0).getData().getActualReimAmount(), 0.001);
        // The refusal is carried in the answer's msg, so it arrives as a normal answer, not as an
        // error.
        assertEquals("该规格已售罄", got.get(1).getMsg());
    }
}
