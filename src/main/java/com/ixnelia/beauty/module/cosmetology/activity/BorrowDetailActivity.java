/*
 * Shows the detail of one borrowing order whose id arrives in the start intent. initData shows a
 * loading dialog and asks the OrderInfoPresenter, supplied through inject by the Dagger component,
 * for the order; the answer comes back through showOrder or onError2. On a success code with
 * status "5", a single RepaymentOnTimeFragment goes into a plain container. On a success code with
 * any other status, the screen builds a two-page ViewPager of on-time and advance repayment
 * fragments. Its tab header is kept in step by selectTab, which runs on both page swipes and tab
 * clicks.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.base.BaseRVActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.module.cosmetology.adapter.FragmentListPagerAdapter;
import com.ixnelia.beauty.module.cosmetology.contract.OrderContract;
import com.ixnelia.beauty.module.cosmetology.fragment.RepaymentAdvanceFragment;
import com.ixnelia.beauty.module.cosmetology.fragment.RepaymentOnTimeFragment;
import com.ixnelia.beauty.module.cosmetology.presenter.OrderInfoPresenter;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.network.bean.OrderData;
import com.ixnelia.beauty.util.ActivityStack;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BorrowDetailActivity extends BaseRVActivity<OrderInfoPresenter> implements OrderContract.OrderView {
    @BindView(R.id.center_text)
    TextView mTextTitle;
    @BindView(R.id.text_on_time)
    TextView tvOnTime;
    @BindView(R.id.text_advance)
    TextView tvAdvance;
    @BindView(R.id.view_on_time)
    View viewOnTime;
    @BindView(R.id.view_advance)
    View viewAdvance;
    @BindView(R.id.view_pager_borrow)
    ViewPager viewPager;
    @BindView(R.id.layout_top)
    LinearLayout llTop;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.fragment_container)
    FrameLayout llContainer;

    /**
     * The adapter and page list exist only on the ViewPager path; they stay null when status "5"
     * uses the single container.
     */
    private FragmentListPagerAdapter pagerAdapter;
    private List<Fragment> fragments;

    /**
     * Holds the order from the last successful response. It is set in showOrder and read only
     * there.
     */
    private OrderData.DataBean orderDetail;

    /**
     * Holds the "orderId" extra from the start intent. It is captured in initData and passed to
     * the presenter and to every repayment fragment created here.
     */
    private String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_borrow_detail;
    }

    @Override
    public void initView() {
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
        mTextTitle.setText(R.string.title_borrow_detail);

        // When start was called with returnType "2", ActivityStack is asked to finish all
        // activities except this class.
        String back = getIntent().getStringExtra("returnType");
        if (StringUtils.isSameString("2", back)) {
            ActivityStack.getInstance().finishAllExcept(getClass());
        }
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("orderId");
        // The loading dialog is dismissed in showOrder or onError2. onFinish leaves it alone.
        showLoading();
        presenter.loadOrderInfo(orderId);
    }

    @Override
    public void showOrder(OrderData orderData) {
        dismissLoading();
        // There are three outcomes by response code. Success fills the screen, expiredCode opens
        // LoginActivity with "3", and any other code shows the server message as a toast. A
        // successful response with null data changes nothing beyond the dismissed dialog.
        if (StringUtils.isSameString(CommonConstants.successCode, orderData.getCode())) {
            orderDetail = orderData.getData();
            if (StringUtils.isNotNull(orderDetail)) {
                if (StringUtils.isSameString("5", orderDetail.getStatus())) {
                    // 状态为5时不显示Tab，直接展示单个Fragment
                    llTop.setVisibility(View.GONE);
                    viewTop.setVisibility(View.GONE);
                    viewPager.setVisibility(View.GONE);

                    // The tab header, divider and ViewPager are hidden, and only the container is
                    // shown.
                    llContainer.setVisibility(View.VISIBLE);
                    // If a fragment is already in the container, for example one restored by the
                    // fragment manager after recreation or one added by an earlier showOrder, no
                    // second one is added.
                    if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
                        getSupportFragmentManager()
                                .beginTransaction()
                                .add(R.id.fragment_container, RepaymentOnTimeFragment.newInstance(orderId))
                                .commit();
                    }
                } else {
                    // Any status other than "5" takes the two-tab path.
                    setupViewPager();
                }
            }
        }
        else if(StringUtils.isSameString(CommonConstants.expiredCode,orderData.getCode())){
            LoginActivity.start(this, "3");
        }
        else {
            ToastUtils.getInstance().showToast(this, orderData.getMsg());
        }
    }

    private void setupViewPager() {
        // Page 0 is the on-time fragment and page 1 the advance fragment, in tab order.
        fragments = new ArrayList<>();
        fragments.add(RepaymentOnTimeFragment.newInstance(orderId));
        // The advance fragment receives the same orderId under the key "orderId" through a Bundle
        // set directly. The on-time fragment gets it through its newInstance factory instead.
        RepaymentAdvanceFragment advanceFragment = new RepaymentAdvanceFragment();
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        advanceFragment.setArguments(args);
        fragments.add(advanceFragment);
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Only onPageSelected matters: a swipe restyles the header to match the new page. The
        // other two callbacks are required by the interface and do nothing.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    @OnClick({R.id.left_image, R.id.layout_on_time, R.id.layout_advance})
    public void onClick(View v) {
        // A click counts only when ClickFilter.isClickAllowed accepts the view id. Ids not in the
        // switch do nothing.
        if (ClickFilter.isClickAllowed(v.getId())) {
            switch (v.getId()) {
                case R.id.left_image:
                    finish();
                    break;
                case R.id.layout_on_time:
                    // The header is restyled first. setCurrentItem then fires onPageSelected if
                    // the page actually changes, which calls selectTab(0) again with the same
                    // result.
                    selectTab(0);
                    viewPager.setCurrentItem(0);
                    break;
                case R.id.layout_advance:
                    selectTab(1);
                    viewPager.setCurrentItem(1);
                    break;
            }
        }
    }

    /**
     * 切换当前的tab样式为选中
     *
     * @param position 切换的tab
     */
    private void selectTab(int position) {
        // Positions other than 0 and 1 change nothing. Each case makes the chosen tab bold in
        // bg_color with its indicator shown, and the other tab normal in c_666666 with its
        // indicator gone, so one call sets both tabs.
        switch (position) {
            case 0:
                tvOnTime.setTextColor(getResources().getColor(R.color.bg_color));
                tvOnTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewOnTime.setVisibility(View.VISIBLE);
                tvAdvance.setTextColor(getResources().getColor(R.color.c_666666));
                tvAdvance.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                viewAdvance.setVisibility(View.GONE);
                break;
            case 1:
                tvAdvance.setTextColor(getResources().getColor(R.color.bg_color));
                tvAdvance.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewAdvance.setVisibility(View.VISIBLE);
                tvOnTime.setTextColor(getResources().getColor(R.color.c_666666));
                tvOnTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                viewOnTime.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder().initialize(appComponent).build().injectBorrowDetailActivity(this);
    }

    @Override
    public void onFinish() {
    }

    /**
     * Shortcut for the base showLoading with an empty message.
     */
    public void showLoading() {
        showLoading("");
    }

    @Override
    public void onError2(String code, Throwable throwable) {
        // Dismisses the dialog that initData opened, then passes the code and throwable to
        // CommonUtils.handleException.
        dismissLoading();
        CommonUtils.handleException(this, code, throwable);
    }

    /**
     * 启动入口
     */
    public static void start(Context context, String orderId, String returnType) {
        // Both extras are read back by this activity: orderId in initData, and returnType in
        // initView, where "2" clears the activity stack.
        Intent intent = new Intent(context, BorrowDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("returnType", returnType);
        context.startActivity(intent);
    }

}
