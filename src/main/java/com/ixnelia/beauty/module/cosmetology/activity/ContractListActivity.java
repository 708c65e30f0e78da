/*
 * Lists the agreements attached to one order and shows how many of them the user must read and
 * sign. start passes the order id and initData reads it. onResume asks the presenter for the
 * agreements each time the screen comes to the foreground. The presenter answers through
 * showOrderAgreement, which fills the count text and the adapter, or through onError2 on failure.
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
import com.ixnelia.beauty.module.cosmetology.adapter.ContractAdapter;
import com.ixnelia.beauty.module.cosmetology.contract.OrderAgreementContract;
import com.ixnelia.beauty.module.cosmetology.presenter.AgreementPresenter;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.network.bean.OrderAgreement;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;
import com.ixnelia.beauty.config.CommonConstants;

public class ContractListActivity extends BaseRVActivity<AgreementPresenter> implements OrderAgreementContract.OrderAgreementView {

    /** 标题文字 */
    @BindView(R.id.center_text)
    TextView tvTitle;

    /** 协议个数 */
    @BindView(R.id.tv_agreement_number)
    TextView tvAgreementNumber;

    /** RecyclerView 列表 */
    @BindView(R.id.recycle_contract)
    RecyclerView recyclerView;

    /** 订单号 */
    private String orderId;

    /**
     * Created empty in initView; only showOrderAgreement fills it.
     */
    private ContractAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_list;
    }

    @Override
    public void initView() {
        //自定义状态栏
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
        tvTitle.setText(R.string.title_contract_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ContractAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // orderId is null if the screen was opened without the extra, and that null is then passed
        // on to loadAgreement in onResume.
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs on every resume, not only on the first start, so the count and the list
        // are reloaded whenever the user returns to this screen.
        showLoading();
        presenter.loadAgreement(orderId);
    }

    @Override
    public void showOrderAgreement(OrderAgreement orderAgreement) {
        dismissLoading();
        if (StringUtils.isSameString(CommonConstants.successCode, orderAgreement.getCode())) {
            // If the list fails the isNotEmpty check, neither the count text nor the adapter is
            // updated, so a list from an earlier load stays on screen.
            if (StringUtils.isNotEmpty(orderAgreement.getData())) {
                // The count is the list size. For example, three agreements give
                // "*请阅读并签署以下3个担保协议".
                tvAgreementNumber.setText("*请阅读并签署以下" + orderAgreement.getData().size() + "个担保协议");
                adapter.replaceData(orderAgreement.getData());
            }
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, orderAgreement.getCode())) {
            LoginActivity.start(this, "3");
        } else {
            ToastUtils.getInstance().showToast(this, orderAgreement.getMsg());
        }
    }

    @OnClick({
            R.id.left_image,
    })
    public void onClick(View v) {
        // Clicks that ClickFilter rejects for this view id are dropped before any handling.
        if (!ClickFilter.isClickAllowed(v.getId())) return;
        int viewId = v.getId();
        if (viewId == R.id.left_image) {
            finish();
        }
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder().initialize(appComponent).build().injectContractListActivity(this);
    }

    @Override
    public void onError2(String msg, Throwable throwable) {
        // Dismisses the indicator that onResume showed, then passes the failure to
        // CommonUtils.handleException.
        dismissLoading();
        CommonUtils.handleException(this, msg, throwable);
    }

    public void showLoading() {
        showLoading("");
    }

    @Override
    public void onFinish() {

    }

    /**
     * 电子签章列表页面跳转
     * @param context          上下文对象
     * @param orderId          当前订单id
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, ContractListActivity.class);
        intent.putExtra("orderId", orderId);
        // Uses plain startActivity, so this screen returns no result to its caller.
        context.startActivity(intent);
    }

}
