/*
 * Shows the shop screen: a title bar, a list of goods categories and a pager with one
 * GoodsTypeFragment page per category. initData and each pull-to-refresh ask the presenter for the
 * categories, which arrive in showGoodsType. On success the old pages are removed and rebuilt from
 * the reply, and goodsTypeFragments holds the current set for the next rebuild. Tapping a category
 * moves the pager to the page at the same position.
 */
package com.ixnelia.beauty.module.goods.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.base.BaseRVFragment;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.components.view.goods.NoScrollViewPager;
import com.ixnelia.beauty.module.goods.adapter.GoodsAdapter;
import com.ixnelia.beauty.module.goods.adapter.GoodsTypePagerAdapter;
import com.ixnelia.beauty.module.goods.contract.GoodsTypeContract;
import com.ixnelia.beauty.module.goods.presenter.GoodsTypePresenter;
import com.ixnelia.beauty.network.bean.GoodsType;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城界面
 */
public class GoodsFragment extends BaseRVFragment<GoodsTypePresenter> implements GoodsTypeContract.View2 {
    @BindView(R.id.center_text)
    TextView mTextTitle;
    @BindView(R.id.layout_title)
    LinearLayout mLayoutTitle;
    @BindView(R.id.left_image)
    ImageView mImageLeft;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.goods_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.goods_refresh)
    SmartRefreshLayout refresh;

    /**
     * Page of the category request; it is only ever set to 1 in this class, and showGoodsType
     * rebuilds the pages only while it is 1.
     */
    private int page = 1;

    private GoodsAdapter adapter;

    /**
     * Current pager pages in reply order; the list is created in initData, which must run before
     * the first reply.
     */
    private List<GoodsTypeFragment> goodsTypeFragments;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods;
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLayoutTitle.getLayoutParams();
        // Moves the title bar below the status bar by its height.
        params.topMargin = getStatusBarHeight();
        mLayoutTitle.setLayoutParams(params);
        mTextTitle.setText("商城");
        mImageLeft.setVisibility(View.GONE);

        // A span count of 1 gives a single-column category list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getAppContext(), 1);
        adapter = new GoodsAdapter(context);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(gridLayoutManager);

        refresh.setOnRefreshListener(refreshLayout -> refreshGoods(refreshLayout));
    }

    private void refreshGoods(RefreshLayout refreshLayout) {
        page = 1;
        presenter.loadGoodsType();
    }

    @Override
    public void initData() {
        goodsTypeFragments = new ArrayList<>();
        // Closed again in onError2 or onFinish.
        showLoading("");
        presenter.loadGoodsType();
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder()
                .initialize(appComponent).build()
                .injectGoodsFragment(this);
    }

    @Override
    public void showGoodsType(GoodsType goodsType) {
        // A non-success code only shows the server message, and a success with null data changes
        // nothing, so in both cases the old pages stay.
        if (goodsType.getCode().equals(CommonConstants.successCode)) {
            if (goodsType.getData() != null && page == 1) {
                // The pager detaches the old pages; they are then removed, so the new adapter
                // cannot find them again by their position tags.
                mViewPager.setAdapter(null);
                // One synchronous commit removes every old page still added or detached before the
                // new ones exist; the AllowingStateLoss form does not throw if the state was
                // already saved.
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                for (GoodsTypeFragment fragment : goodsTypeFragments) {
                    if (fragment.isAdded() || fragment.isDetached()) {
                        transaction.remove(fragment);
                    }
                }
                transaction.commitNowAllowingStateLoss();
                // Cleared only after the commit, since the loop above needed the old list.
                goodsTypeFragments.clear();
                adapter.setTypes(goodsType.getData());
                // List and pager positions match because both are built from the same data in the
                // same order.
                adapter.setOnGoodsTypeSelectListener(new GoodsAdapter.OnGoodsTypeSelectListener() {
                    @Override
                    public void onTypeSelected(int pos) {
                        mViewPager.setCurrentItem(pos);
                    }
                });
                // This local adapter shadows the GoodsAdapter field, which already received the
                // types above.
                GoodsTypePagerAdapter adapter = new GoodsTypePagerAdapter(getChildFragmentManager(), goodsType.getData());
                for (int i = 0; i < goodsType.getData().size(); i++) {
                    goodsTypeFragments.add(GoodsTypeFragment.newInstance(goodsType.getData().get(i).getClassifyNo()));
                }
                adapter.setFragments(goodsTypeFragments);
                mViewPager.setAdapter(adapter);
            }
        } else {
            ToastUtils.getInstance().showToast(getActivity(), goodsType.getMsg());
        }

    }

    @Override
    public void onError2(String message, Throwable e) {
        dismissLoading();
        CommonUtils.handleException(context, message, e);

    }

    @Override
    public void onFinish() {
        // Ends both the refresh and the load-more state, whatever the outcome of the request.
        dismissLoading();
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }
}
