/*
 * Loads three pieces of product data for a detail screen, each by a separate BeautyApi call: a
 * description, the detail record and the spec list. Every load method follows the same path. The
 * request runs on the io scheduler and results are observed on the Android main thread. The
 * subscriber then forwards a value to the matching show method on the view, ends with
 * view.onFinish, or reports a failure through onError2 with its own label. The three requests are
 * independent, so they may be started in any order and their callbacks may arrive in any order,
 * with each completion calling onFinish separately.
 */
package com.ixnelia.beauty.module.goods.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.module.goods.contract.GoodDetailContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.GoodDetail;
import com.ixnelia.beauty.network.bean.GoodsDescribe;
import com.ixnelia.beauty.network.bean.SpecListData;
import com.ixnelia.beauty.util.StringUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsDetailPresenter extends BasePresenter<GoodDetailContract.View2>
        implements GoodDetailContract.Presenter<GoodDetailContract.View2> {

    /**
     * Public, unlike the api field in most presenters of this package; it is still set only by the
     * constructor here.
     */
    public BeautyApi api;

    public GoodsDetailPresenter(BeautyApi api) {
        this.api = api;
    }

    @Override
    public void loadGoodsDescribe(String appProductId) {
        addSubscription(api.getGoodsDescribe(appProductId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GoodsDescribe>() {
                    @Override
                    public void onNext(GoodsDescribe goodsDescribe) {
                        handleGoodsDescribe(goodsDescribe);
                    }

                    private void handleGoodsDescribe(GoodsDescribe goodsDescribe) {
                        if (view != null) {
                            view.showGoodsDescribe(goodsDescribe);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isNotNull(view)) {
                            view.onError2("商品详情", e);
                        }
                    }
        }));
    }

    @Override
    public void loadGoodDetail(String appProductId) {
        addSubscription(
                api.getGoodsDetail(appProductId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<GoodDetail>() {
                    @Override
                    public void onNext(GoodDetail goodDetail) {
                        handleGoodDetail(goodDetail);
                    }

                    // Skips the update when view is null, so a response that arrives with no view
                    // set is dropped.
                    private void handleGoodDetail(GoodDetail goodDetail) {
                        if (view != null) {
                            view.showGoodDetail(goodDetail);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isNotNull(view)) {
                            view.onError2("获取商品类别接口", e);
                        }
                    }
        }));
    }

    @Override
    public void loadSpecList(String productId) {
        addSubscription(api.getSpecList(productId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SpecListData>() {
                    @Override
                    public void onNext(SpecListData specListData) {
                        handleSpecList(specListData);
                    }

                    private void handleSpecList(SpecListData specListData) {
                        if (view != null) {
                            view.showSpecList(specListData);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.isNotNull(view)) {
                            view.onError2("规格列表", e);
                        }
                    }
                }));
    }
}
