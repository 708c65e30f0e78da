/*
 * Shows a repayment plan in one of two modes, chosen by the "isAll" extra. In the all mode the
 * presenter builds a full plan from a credit limit, a period count and a per-period rate.
 * Otherwise it loads the remaining plan of one order. initView reads the mode, sets the title and
 * creates the adapter. initData picks the presenter call for that mode. Both plan callbacks hand
 * the result and the same mode flag to the adapter.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.base.BaseRVActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.module.cosmetology.adapter.SurplusPlanAdapter;
import com.ixnelia.beauty.module.cosmetology.contract.PlanContract;
import com.ixnelia.beauty.module.cosmetology.presenter.RepaymentPlanPresenter;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.network.bean.PlanData;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.StringUtils;

public class SurplusPlanActivity extends BaseRVActivity<RepaymentPlanPresenter> implements PlanContract.PlanView {

    @BindView(R.id.center_text)
    TextView mTextTitle;

    @BindView(R.id.recycle_surplus_plan)
    RecyclerView mRecyclerView;

    private SurplusPlanAdapter adapter;

    private boolean isAll;

    @Override
    public void initView() {
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();

        // The mode is read here rather than in initData because the title set just below already
        // depends on it. initData then uses the stored field.
        isAll = getIntent().getBooleanExtra("isAll", false);

        if (isAll) {
            mTextTitle.setText(R.string.borrow_plan);
        } else {
            mTextTitle.setText(R.string.borrow_detail_surplus_plan);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new SurplusPlanAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        if (isAll) {
            String creditLimit = getIntent().getStringExtra("creditLimit");
            String periodsNum = getIntent().getStringExtra("periodsNum");
            String eachPeriodRate = getIntent().getStringExtra("eachPeriodRate");

            showLoading();

            // A null or empty credit limit becomes "0"; for example, a missing "creditLimit" extra
            // requests the plan for "0". periodsNum and eachPeriodRate are passed on unchecked and
            // may be null.
            presenter.loadRepaymentPlan(StringUtils.hasLength(creditLimit) ? creditLimit : "0", periodsNum, eachPeriodRate);
        } else {
            String orderId = getIntent().getStringExtra("orderId");

            showLoading();

            // In this mode only "orderId" is read; the credit, period and rate extras are ignored.
            presenter.loadRemainingPlan(orderId);
        }
    }

    @Override
    public void showPlan(PlanData data) {
        dismissLoading();

        // Any code other than the success or expired code leaves the list unchanged, with no
        // message shown.
        if (StringUtils.isSameString(CommonConstants.successCode, data.getCode())) {
            adapter.updatePlans(data.getData(), isAll);
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, data.getCode())) {
            LoginActivity.start(this, "3");
        }
    }

    @Override
    public void showPlanUpdated(PlanData data) {
        dismissLoading();

        // The handling matches showPlan: success passes the list and the mode flag to the adapter,
        // and the expired code opens login.
        if (StringUtils.isSameString(CommonConstants.successCode, data.getCode())) {
            adapter.updatePlans(data.getData(), isAll);
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, data.getCode())) {
            LoginActivity.start(this, "3");
        }
    }

    @OnClick({R.id.left_image})
    public void onClick(View view) {
        if (!ClickFilter.isClickAllowed(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_surplus_plan;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder()
                .initialize(appComponent)
                .build()
                .injectSurplusPlanActivity(this);
    }

    public void showLoading() {
        showLoading("");
    }

    /**
     * Left empty; the loading dialog is dismissed in showPlan, showPlanUpdated and onError2
     * instead.
     */
    @Override
    public void onFinish() {

    }

    @Override
    public void onError2(String message, Throwable e) {
        dismissLoading();
        CommonUtils.handleException(this, message, e);
    }

    /**
     * All five values are always written. The screen reads only the ones its mode needs: credit,
     * periods and rate when isAll is true, otherwise the order id.
     */
    public static void start(Context context, String creditLimit, String periodsNum, String eachPeriodRate, boolean isAll, String orderId) {
        Intent intent = new Intent(context, SurplusPlanActivity.class);
        intent.putExtra("creditLimit", creditLimit);
        intent.putExtra("periodsNum", periodsNum);
        intent.putExtra("eachPeriodRate", eachPeriodRate);
        intent.putExtra("isAll", isAll);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

}
