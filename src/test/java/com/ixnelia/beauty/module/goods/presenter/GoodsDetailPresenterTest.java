/*
 * Runs GoodsDetailPresenter's three loaders against the seeded backend. The attached View2 stores
 * each answer in a field, and the tests wait for those fields to be filled. setUp builds a fresh
 * presenter and view before each test, so the fields start null. Any onError2 call fails the test.
 */
package com.ixnelia.beauty.module.goods.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.BaseApplication;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.module.goods.contract.GoodDetailContract;
import com.ixnelia.beauty.network.bean.GoodDetail;
import com.ixnelia.beauty.network.bean.GoodsDescribe;
import com.ixnelia.beauty.network.bean.SpecListBean;
import com.ixnelia.beauty.network.bean.SpecListData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailPresenterTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private GoodsDetailPresenter presenter;
    private GoodDetail detail;
    private GoodsDescribe describe;
    private SpecListData specs;

    @Before
    public void setUp() {
        // The presenter gets the application's API service, the same client the screens use.
        presenter = new GoodsDetailPresenter(BaseApplication.getInstance().getApiClient().getApiService());
        presenter.attachView(new GoodDetailContract.View2() {
            public void showGoodDetail(GoodDetail data) { detail = data; }
            public void showSpecList(SpecListData data) { specs = data; }
            public void showGoodsDescribe(GoodsDescribe data) { describe = data; }
            // Throwing here turns a network or parse error into a test failure.
            public void onError2(String model, Throwable e) { throw new AssertionError(e); }
            public void onFinish() { }
        });
    }

    @Test
    public void loadsDetailAndDescription() {
        presenter.loadGoodDetail("G102");
        presenter.loadGoodsDescribe("G102");
        // Both requests are issued before the wait, and the wait lasts until both fields are set.
        MainLooper.idleUntil(() -> detail != null && describe != null);
        assertEquals(2, detail.getData().getGoodsImages().size());
        assertTrue(detail.getData().getGoodsImages().get(0).getImageUrl().startsWith("http://"));
        assertEquals(1, detail.getData().getWzGoodsSpec().getSaleState());
        // The description is HTML and has no "{host}" token left in it.
        assertTrue(describe.getData().contains("<p>") && !describe.getData().contains("{host}"));
    }

    @Test
    public void loadsSpecsWithSoldOut() {
        presenter.loadSpecList("G102");
        MainLooper.idleUntil(() -> specs != null);
        List<SpecListBean> list = specs.getData().getSpecList();
        assertEquals(2, list.size());
        // The first spec is on sale (saleState 1) and the second is sold out (saleState 0).
        assertEquals(1, list.get(0).getSaleState());
        assertEquals(0, list.get(1).getSaleState());
    }
}
