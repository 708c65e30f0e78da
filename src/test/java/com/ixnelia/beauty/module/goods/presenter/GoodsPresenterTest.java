/*
 * Loads category "1" two pages in a row through GoodsPresenter and collects each showGoods answer
 * in a list. Waiting after each call keeps got.get(0) as page 1 and got.get(1) as page 2. The seed
 * splits that category 10 then 1, and an onError2 call fails the test.
 */
package com.ixnelia.beauty.module.goods.presenter;

import static org.junit.Assert.assertEquals;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.BaseApplication;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.module.goods.contract.GoodsContract;
import com.ixnelia.beauty.network.bean.Goods;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsPresenterTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void loadsCategoryPageByPage() {
        List<Goods> got = new ArrayList<>();
        GoodsPresenter presenter = new GoodsPresenter(BaseApplication.getInstance().getApiClient().getApiService());
        presenter.attachView(new GoodsContract.View2() {
            public void showGoods(Goods data) { got.add(data); }
            public void onError2(String model, Throwable e) { throw new AssertionError(e); }
            public void onFinish() { }
        });
        // as GoodsTypeFragment calls it: category, then page
        presenter.loadGoods("1", "1");
        // Without this wait, the two answers could land in either order.
        MainLooper.idleUntil(() -> got.size() == 1);
        presenter.loadGoods("1", "2");
        MainLooper.idleUntil(() -> got.size() == 2);
        assertEquals(10, got.get(0).getData().size());
        assertEquals("G101", got.get(0).getData().get(0).getId());
        // The price comes back as a string with two decimals, not as a number.
        assertEquals("298.00", got.get(0).getData().get(0).getPrice());
        // The second page holds only the one remaining item, G111.
        assertEquals(1, got.get(1).getData().size());
        assertEquals("G111", got.get(1).getData().get(0).getId());
    }
}
