/*
 * Loads the list of product categories and shows it on the attached view. loadGoodsType takes no
 * argument and runs the BeautyApi call on the io scheduler, observing on the Android main thread.
 * Its subscriber, registered through addSubscription, sends the data to showGoodsType and then
 * calls onFinish, or passes failures to onError2.
 */
package com.ixnelia.beauty.module.goods.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.module.goods.contract.GoodsTypeContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.GoodsType;
import com.ixnelia.beauty.util.StringUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsTypePresenter extends BasePresenter<GoodsTypeContract.View2> implements GoodsTypeContract.Presenter<GoodsTypeContract.View2> {

    private BeautyApi api;

    public GoodsTypePresenter(BeautyApi api) {
        this.api = api;
    }

    @Override
    public void loadGoodsType() {
        addSubscription(api.getGoodsTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GoodsType>() {
                    @Override
                    public void onNext(GoodsType t) {
                        handleGoodsType(t);
                    }

                    // A null view means nothing is attached, so the data is discarded rather than
                    // shown.
                    private void handleGoodsType(GoodsType t) {
                        if (view != null) {
                            view.showGoodsType(t);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The fixed label passed with the throwable tells onError2 which request
                        // failed.
                        if (StringUtils.isNotNull(view)) {
                            view.onError2("商品类别", e);
                        }
                    }
        }));
    }

}
