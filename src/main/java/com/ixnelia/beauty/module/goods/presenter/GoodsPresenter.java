/*
 * Fetches a product list filtered by category id and title and shows it on the attached view.
 * loadGoods runs the BeautyApi request on the io scheduler and observes on the Android main
 * thread. It routes the outcome to showGoods, onFinish or onError2 through one subscriber
 * registered with addSubscription.
 */
package com.ixnelia.beauty.module.goods.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.module.goods.contract.GoodsContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.Goods;
import com.ixnelia.beauty.util.StringUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsPresenter extends BasePresenter<GoodsContract.View2> implements GoodsContract.Presenter<GoodsContract.View2> {

    private BeautyApi api;

    public GoodsPresenter(BeautyApi api) {
        this.api = api;
    }

    @Override
    public void loadGoods(String productCategoryId, String title) {
        // The API takes title first and category id second, the reverse of loadGoods' own
        // parameter order; swapping them here would send each value in the other's place.
        addSubscription(api.getGoodsList(title, productCategoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Goods>() {
                    @Override
                    public void onNext(Goods t) {
                        handleGoods(t);
                    }

                    private void handleGoods(Goods t) {
                        if (view != null) {
                            view.showGoods(t);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isNotNull(view)) {
                            view.onError2("商品列表信息信息", e);
                        }
                    }
        }));
    }

}
