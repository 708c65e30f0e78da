/*
 * Lists the current user's credit orders. initData reads the saved user and, if there is one, asks
 * the presenter for that user's orders. showCreditOrder then either fills the adapter and shows
 * the list or swaps in the no-data layout. An expired login redirects to the login screen; other
 * failures show the server's message or go to CommonUtils.handleException.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;
import com.ixnelia.beauty.base.BaseRVActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.module.mine.authen.adapter.ExamineManageAdapter;
import com.ixnelia.beauty.module.mine.authen.contract.CreditOrderContract;
import com.ixnelia.beauty.module.mine.authen.presenter.CreditOrderPresenter;
import com.ixnelia.beauty.network.bean.CreditOrder;
import com.ixnelia.beauty.network.bean.UserBean;

public class ExamineManageActivity extends BaseRVActivity<CreditOrderPresenter> implements CreditOrderContract.View2 {
    @BindView(R.id.center_text)
    TextView tvTitle;
    @BindView(R.id.recycle_examine_manage)
    RecyclerView recyclerView;
    @BindView(R.id.layout_no_data)
    LinearLayout llNoData;
    /**
     * Receives the credit cooperation list through setGroups.
     */
    private ExamineManageAdapter adapter;

    @Override
    public void initView() {
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).navigationBarColor(R.color.white).statusBarDarkFont(true).init();
        tvTitle.setText(R.string.title_examine_manage);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new ExamineManageAdapter(this);
        // The RecyclerView lays out no rows without a layout manager, so it is set before the
        // adapter.
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        UserBean user = PreferenceHelper.getUser(this);
        // With no saved user, no query is sent and no loading dialog appears, and both the list
        // and the no-data layout keep their layout-defined visibility.
        if (StringUtils.isNotNull(user)) {
            showLoading();
            presenter.queryCreditOrder(user.getUserId());
        }
    }

    @OnClick({R.id.left_image})
    public void onClick(View v) {
        if (ClickFilter.isClickAllowed(v.getId())) {
            switch (v.getId()) {
                case R.id.left_image:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void showCreditOrder(CreditOrder creditOrder) {
        dismissLoading();
        if (StringUtils.isSameString(CommonConstants.successCode, creditOrder.getCode())) {
            // A successful reply without data or without a list shows the no-data layout. The two
            // views are switched together, so after a successful reply exactly one of them is
            // visible.
            if (StringUtils.isNotNull(creditOrder.getData()) && StringUtils.isNotNull(creditOrder.getData().getCreditCoopVoList())) {
                recyclerView.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                adapter.setGroups(creditOrder.getData().getCreditCoopVoList());
            } else {
                recyclerView.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, creditOrder.getCode())) {
            // This branch and the toast branch leave both views' visibility unchanged.
            LoginActivity.start(this, "3");
        } else {
            ToastUtils.getInstance().showToast(this, creditOrder.getMsg());
        }
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder().initialize(appComponent).build().injectExamineManageActivity(this);
    }

    /**
     * Shows the loading dialog with empty text; initData calls this before the query, and either
     * showCreditOrder or onError2 dismisses it.
     */
    public void showLoading() {
        showLoading("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_examine_manage;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onError2(String tag, Throwable throwable) {
        // Dismissing first keeps a failed request from leaving the dialog on screen.
        dismissLoading();
        CommonUtils.handleException(this, tag, throwable);
    }

    /**
     * Needs no extras, because the user is read from saved preferences.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ExamineManageActivity.class);
        context.startActivity(intent);
    }
}
