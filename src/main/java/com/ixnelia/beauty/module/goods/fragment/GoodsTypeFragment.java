/*
 * Shows one goods category as a two-column grid with pull-to-refresh and load-more. The category
 * key arrives in the "type" argument set by newInstance. initData reads it and requests page 1;
 * refresh asks for page 1 again and load-more for the next page. Replies arrive in showGoods,
 * which replaces the list for page 1 and appends for later pages, while failures step the page
 * back so the same page is asked for again.
 */
package com.ixnelia.beauty.module.goods.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.base.BaseRVFragment;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.module.goods.adapter.GoodListAdapter;
import com.ixnelia.beauty.module.goods.contract.GoodsContract;
import com.ixnelia.beauty.module.goods.presenter.GoodsPresenter;
import com.ixnelia.beauty.module.home.util.SpacingItemDecoration;
import com.ixnelia.beauty.network.bean.Goods;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class GoodsTypeFragment extends BaseRVFragment<GoodsPresenter> implements GoodsContract.View2 {

    /**
     * Last page requested; it starts at 0, but initData sets it to 1 before the first request.
     */
    private int page = 0;
    private String type;

    @BindView(R.id.recycle_goods_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_goods_list)
    SmartRefreshLayout refresh;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    private GoodListAdapter adapter;

    /**
     * Passes the category key through the arguments bundle, which the framework keeps when it
     * recreates the fragment.
     */
    public static GoodsTypeFragment newInstance(String type) {
        GoodsTypeFragment fragment = new GoodsTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_list;
    }

    @Override
    public void initView() {
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(15);
        mRecyclerView.addItemDecoration(spacingItemDecoration);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        layoutNoData.setVisibility(View.GONE);
    }


    @Override
    public void initData() {
        page = 1;
        // An absent key falls back to the empty string.
        type = getArguments().getString("type", "");
        presenter.loadGoods(type, page + "");
        adapter = new GoodListAdapter(getActivity());
        refresh.setOnRefreshListener(refreshLayout -> refreshData(refreshLayout));
        // load-more listener
        refresh.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
        mRecyclerView.setAdapter(adapter);
    }

    private void refreshData(RefreshLayout refreshLayout) {
        page = 1;
        presenter.loadGoods(type, page + "");
    }

    private void loadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; on failure, onError2 or showGoods steps it back. For
        // example, a failed page 3 leaves page at 2, so the next load-more asks for 3 again.
        page++;
        presenter.loadGoods(type, page + "");
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder()
                .initialize(appComponent).build()
                .injectGoodsTypeFragment(this);
    }

    @Override
    public void onError2(String message, Throwable e) {
        dismissLoading();
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // Page 1 is never stepped back, so a failed first page stays at 1.
        if (page > 1) {
            page--;
        }
        CommonUtils.handleException(context, message, e);
    }

    @Override
    public void onFinish() {
        dismissLoading();
    }

    @Override
    public void showGoods(Goods goods) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        if (goods.getCode().equals(CommonConstants.successCode)) {
            List<Goods.DataBean> list = goods.getData();
            if (list != null && list.size() > 0) {
                // The first page replaces whatever the adapter held; later pages are appended in
                // order.
                if (page == 1) {
                    refresh.finishRefresh();
                    refresh.finishLoadMore();
                    adapter.clearGoods();
                    adapter.addGoods(list);
                } else {
                    adapter.addGoods(list);
                }
            } else {
                // An empty first page swaps the list for the no-data view; an empty later page
                // changes nothing.
                if (page == 1) {
                    layoutNoData.setVisibility(View.VISIBLE);
                    refresh.setVisibility(View.GONE);
                }
            }
        } else {
            refresh.finishRefresh();
            refresh.finishLoadMore();
            // A non-success code on a later page is undone the same way as a network error.
            if (page > 1) {
                page--;
            }
            ToastUtils.getInstance().showToast(getActivity(), goods.getMsg());
        }
    }
}
