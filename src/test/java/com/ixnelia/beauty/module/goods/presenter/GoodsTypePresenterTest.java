/*
 * Calls GoodsTypePresenter.loadGoodsType and keeps the answer in a one-element array, then checks
 * that the seed's four categories arrive in order with classifyNo as strings. An onError2 call
 * fails the test.
 */
package com.ixnelia.beauty.module.goods.presenter;

import static org.junit.Assert.assertEquals;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.BaseApplication;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.module.goods.contract.GoodsTypeContract;
import com.ixnelia.beauty.network.bean.GoodsType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsTypePresenterTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void loadsCategories() {
        // An array is used because the anonymous view can capture only effectively final locals,
        // yet it must store the answer.
        GoodsType[] got = new GoodsType[1];
        GoodsTypePresenter presenter = new GoodsTypePresenter(BaseApplication.getInstance().getApiClient().getApiService());
        presenter.attachView(new GoodsTypeContract.View2() {
            public void showGoodsType(GoodsType data) { got[0] = data; }
            public void onError2(String model, Throwable e) { throw new AssertionError(e); }
            public void onFinish() { }
        });
        presenter.loadGoodsType();
        MainLooper.idleUntil(() -> got[0] != null);
        assertEquals(4, got[0].getData().size());
        // classifyNo is a string ("1"), which is the form GoodsPresenter.loadGoods takes for a
        // category.
        assertEquals("1", got[0].getData().get(0).getClassifyNo());
        assertEquals("面部护理", got[0].getData().get(0).getClassifyName());
    }
}
