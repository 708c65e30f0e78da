/*
 * Runs the home screen, which holds a banner carousel, a row of navigation entries and a
 * two-column recommendation grid, each filled by its own presenter callback. initData reads the
 * stored user, sets up the grid and asks the presenter for banners, navigation and information,
 * and pull-to-refresh repeats those three requests. The userBean and userId fields are shared
 * state that the login and logout event handlers keep current. They decide whether a message,
 * banner or navigation tap opens its target or the login screen. Banner and navigation taps both
 * end in openBanner, which opens a web page or passes a page type to AuthRouter.
 */
package com.ixnelia.beauty.module.home.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.base.BaseRVFragment;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.components.payload.ClearEvent;
import com.ixnelia.beauty.components.payload.TokenEvent;
import com.ixnelia.beauty.components.view.MyWebView;
import com.ixnelia.beauty.components.view.banner.BannerViewPager;
import com.ixnelia.beauty.module.home.activity.MessageActivity;
import com.ixnelia.beauty.module.home.adapter.NavigationAdapter;
import com.ixnelia.beauty.module.home.adapter.RecommendAdapter;
import com.ixnelia.beauty.module.home.util.SpacingItemDecoration;
import com.ixnelia.beauty.module.home.contract.HomeContract;
import com.ixnelia.beauty.module.home.presenter.HomePresenter;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.network.bean.BannerData;
import com.ixnelia.beauty.network.bean.InformationData;
import com.ixnelia.beauty.network.bean.NavigationData;
import com.ixnelia.beauty.network.bean.UserBean;
import com.ixnelia.beauty.util.AuthRouter;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.DensityUtil;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment  extends BaseRVFragment<HomePresenter> implements
        HomeContract.View2, NavigationAdapter.NavigationClickListener{
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.home_banner)
    BannerViewPager bannerNormal;
    @BindView(R.id.home_recycler_navigation)
    RecyclerView mRecyclerNavigation;
    @BindView(R.id.home_recycler_recommend)
    RecyclerView mRecyclerRecommend;
    @BindView(R.id.layout_home_recommend)
    FrameLayout mLayoutRecommend;
    @BindView(R.id.view_recommend)
    View mViewRecommend;

    private RecommendAdapter recommendAdapter;
    private NavigationAdapter navigationAdapter;

    /**
     * Null means nobody is logged in; every tap handler that requires login checks this field.
     */
    private UserBean userBean;
    /**
     * Sent with the banner and navigation requests; it holds "noUserId" whenever no user is
     * stored.
     */
    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    public void initView() {
        // Subscribes to TokenEvent and ClearEvent; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    public void initData() {
        userBean = PreferenceHelper.getUser(getActivity());
        // This default is replaced below only when a stored user exists.
        userId = "noUserId";
        if(userBean != null){
            userId = userBean.getUserId();
        }

        // Must run before the presenter calls, because onInformationLoaded uses recommendAdapter
        // without a null check.
        initRecommend();
        presenter.loadBanners(userId);
        presenter.loadNavigation(userId);
        presenter.loadInformation();

        // The lambda reads the userId field when the refresh happens, so a login or logout in
        // between changes the id that is sent.
        refresh.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) refreshLayout -> {
            presenter.loadBanners(userId);
            presenter.loadNavigation(userId);
            presenter.loadInformation();
        });
    }

    private void initRecommend() {
        // Two columns, with items of differing heights stacked vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerRecommend.setLayoutManager(layoutManager);
        recommendAdapter = new RecommendAdapter(context);
        mRecyclerRecommend.setAdapter(recommendAdapter);

        // Every item gets 6dp on each side, so two neighbouring items end up 12dp apart.
        SpacingItemDecoration decoration = new SpacingItemDecoration(DensityUtil.dp2px(context, 6.0F));
        mRecyclerRecommend.addItemDecoration(decoration);

        // The container's width is known only after layout, so the view is sized in the first
        // layout callback.
        mLayoutRecommend.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so that later layout passes do not resize the view again.
                mLayoutRecommend.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams layoutParams = mViewRecommend.getLayoutParams();
                // Stretches mViewRecommend to the container's measured width at a fixed height of
                // 7dp.
                layoutParams.width = mLayoutRecommend.getMeasuredWidth();
                layoutParams.height = DensityUtil.dp2px(context, 7.0F);
                mViewRecommend.setLayoutParams(layoutParams);
            }
        });
    }

    @OnClick({R.id.image_message})
    public void onClick(View v) {
        // A repeat click that ClickFilter rejects for this view id is ignored.
        if (!ClickFilter.isClickAllowed(v.getId()))
            return;

        switch (v.getId()) {
            case R.id.image_message:
                if (userBean != null) {
                    MessageActivity.start(context);
                } else {
                    LoginActivity.start(getActivity(), "1");
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder()
                .initialize(appComponent)
                .build()
                .injectHomeFragment(this);
    }


    /**
     * Shared failure path that stops the loading indicator and both refresh animations so the
     * header does not keep spinning, then passes the message and exception to CommonUtils.
     */
    @Override
    public void onError2(String msg, Throwable e) {
        dismissLoading();
        refresh.finishRefresh();
        refresh.finishLoadMore();
        CommonUtils.handleException(context, msg, e);
    }

    @Override
    public void onInformationLoaded(InformationData informationData) {
        // Only a code equal to CommonConstants.successCode counts as success. A successful
        // response with empty data hides the section just as a failure does, but only a failure
        // shows the server message.
        if (StringUtils.isSameString(CommonConstants.successCode, informationData.getCode())) {
            if(StringUtils.isNotEmpty(informationData.getData())){
                mLayoutRecommend.setVisibility(View.VISIBLE);
                recommendAdapter.setData(informationData.getData());
            }else {
                mLayoutRecommend.setVisibility(View.GONE);
            }
        } else {
            mLayoutRecommend.setVisibility(View.GONE);
            ToastUtils.getInstance().showToast(getActivity(), informationData.getMsg());
        }
    }

    @Override
    public void onBannerLoaded(BannerData bannerData) {
        // A failure leaves the current banner as it is and only shows the message.
        if (StringUtils.isSameString(CommonConstants.successCode, bannerData.getCode())) {
            showBannerItems(bannerData.getData());
        } else {
            ToastUtils.getInstance().showToast(getActivity(), bannerData.getMsg());
        }
    }
    private void showBannerItems(List<BannerData.BannerBean> banners) {
        // A successful response with an empty list also leaves the current banner untouched.
        if (StringUtils.isNotEmpty(banners)) {
            // The old banner view is detached before new data is set and is attached again at the
            // end of the chain, so a refresh rebuilds the carousel.
            bannerNormal.detachBannerView();
            bannerNormal.setData(banners, false, true)
                    .setPageSpacing(10, 0)
                    .layoutIndicator()
                    .setIndicators(6)
                    .startAutoScroll(5)
                    .attachBannerView().setClickListener(position -> {
                onBannerClick(banners, position);
            });
        }
    }
    /**
     * Only the entry whose index equals position is handled, so a position inside the list acts
     * once and any other position does nothing. An entry with needLogin 1 opens only when a user
     * is stored and otherwise starts the login screen.
     */
    private void onBannerClick(List banners, int position) {
        for (int i = 0; i < banners.size(); i++) {
            if (position == i) {
                BannerData.BannerBean bannerBean = (BannerData.BannerBean)banners.get(position);
                if (bannerBean.getNeedLogin() == 1) {
                    if(userBean != null){
                        openBanner(bannerBean);
                    }else{
                        LoginActivity.start(context, "1");
                    }
                } else {
                    openBanner(bannerBean);
                }
            }
        }
    }

    @Override
    public void onNavigationLoaded(NavigationData navigationData) {
        if (StringUtils.isSameString(CommonConstants.successCode, navigationData.getCode())) {
            List<NavigationData.DataBean> data = navigationData.getData();
            if (StringUtils.isNotEmpty(data)) {
                if(!StringUtils.isNotNull(navigationAdapter)){
                    GridLayoutManager layoutManager = new GridLayoutManager(context, data.size());
                    mRecyclerNavigation.setLayoutManager(layoutManager);
                    navigationAdapter = new NavigationAdapter(context);
                    navigationAdapter.setListener(this);
                    mRecyclerNavigation.setAdapter(navigationAdapter);
                }
                navigationAdapter.setData(data);
            }
        }
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void onNavigationClick(NavigationData.DataBean dataBean) {
        BannerData.BannerBean bannerBean = new BannerData.BannerBean();
        bannerBean.setHttpUrl(dataBean.getHttpUrl());
        bannerBean.setId(dataBean.getId());
        bannerBean.setImgUrl(dataBean.getImgUrl());
        bannerBean.setJumpType(dataBean.getJumpType());
        bannerBean.setJumpPage(dataBean.getJumpPage());
        bannerBean.setNeedLogin(dataBean.getNeedLogin());
        bannerBean.setTitle(dataBean.getTitle());
        if (bannerBean.getNeedLogin() == 1 && userBean == null) {
            LoginActivity.start(context, "1");
            return;
        }
        openBanner(bannerBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(TokenEvent event) {
        userBean = PreferenceHelper.getUser(getActivity());
        if(userBean != null){
            userId = userBean.getUserId();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(ClearEvent event) {
        // Clears the login state, so taps that require login go to the login screen and the next
        // refresh sends "noUserId".
        userBean = null;
        userId = "noUserId";
    }

    @Override
    public void onFinish() {
        dismissLoading();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }



    /**
     * A jumpType of 0 opens the URL in MyWebView and does nothing when the URL is empty. Any other
     * jumpType is routed through AuthRouter as a push-style message.
     */
    private void openBanner(BannerData.BannerBean bannerBean){
        if(bannerBean.getJumpType() == 0 ){//h5
            if(StringUtils.hasLength(bannerBean.getHttpUrl())){
                MyWebView.start(context, bannerBean.getHttpUrl(), bannerBean.getTitle());
            }
        } else {//原生
            // Wraps the page in a one-field JSON object, so a jumpPage of mall gives
            // {"type":"mall"}.
            String message = "{\"type\":\""+bannerBean.getJumpPage()+"\"}";
            AuthRouter.handlePushMessage(context, message);
        }

    }

}
