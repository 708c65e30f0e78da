/*
 * Shows the repayment records of one order, whose id arrives in the launch intent as "orderId".
 * initView creates the list and its adapter, and initData reads the id, shows a loading dialog and
 * asks the injected presenter for the records. The presenter answers through showRepaymentRecord,
 * which fills the adapter, or through onError2, which hides the dialog and reports the failure.
 * showRepaymentRecord relies on the adapter field that initView sets. A response with the expired
 * code sends the user to the login screen.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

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
import com.ixnelia.beauty.base.BaseRVActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.module.cosmetology.adapter.RepaymentRecordAdapter;
import com.ixnelia.beauty.module.cosmetology.contract.RepaymentRecordContract;
import com.ixnelia.beauty.module.cosmetology.presenter.RepaymentRecordPresenter;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.network.bean.RepaymentRecordData;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.StringUtils;

import java.util.List;

public class RepaymentRecordActivity extends BaseRVActivity<RepaymentRecordPresenter> implements RepaymentRecordContract.RepaymentRecordView {

    @BindView(R.id.center_text)
    TextView mTextTitle;

    @BindView(R.id.recycle_repayment_record)
    RecyclerView mRecyclerView;

    @BindView(R.id.layout_no_data)
    LinearLayout mLayoutNoData;

    private RepaymentRecordAdapter adapter;

    @Override
    public void initView() {
        // Gives the status and navigation bars a white background with dark status icons, drawn
        // with the content fitted below the system bars.
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();

        mTextTitle.setText(R.string.title_repayment_record);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new RepaymentRecordAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // May be null if the screen was opened without the "orderId" extra; the value is passed on
        // to the presenter unchecked.
        String orderId = getIntent().getStringExtra("orderId");

        showLoading();

        // The loading dialog is not hidden in showRepaymentRecord; in this class only onFinish and
        // onError2 dismiss it.
        presenter.loadRepaymentRecords(orderId);
    }

    @Override
    public void showRepaymentRecord(RepaymentRecordData data) {
        // The list appears only for the success code with a non-empty list. With the success code
        // and an empty list, neither view's visibility is changed here.
        if (StringUtils.isSameString(CommonConstants.successCode, data.getCode())) {
            List<RepaymentRecordData.DataBean> dataBeanList = data.getData();

            if (StringUtils.isNotEmpty(dataBeanList)) {
                mRecyclerView.setVisibility(View.VISIBLE);
                mLayoutNoData.setVisibility(View.GONE);

                adapter.updateRecords(dataBeanList);
            }
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, data.getCode())) {
            // Any code other than the success or expired code is ignored without a message.
            LoginActivity.start(this, "3");
        }
    }

    @OnClick({R.id.left_image})
    public void onClick(View view) {
        // ClickFilter decides per view id whether this click goes through, so repeated taps can be
        // dropped before finish runs.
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
        return R.layout.activity_repayment_record;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder()
                .initialize(appComponent)
                .build()
                .injectRepaymentRecordActivity(this);
    }

    /**
     * Shows the base class's loading dialog with an empty message.
     */
    public void showLoading() {
        showLoading("");
    }

    @Override
    public void onFinish() {
        dismissLoading();
    }

    @Override
    public void onError2(String message, Throwable e) {
        dismissLoading();
        CommonUtils.handleException(this, message, e);
    }

    /**
     * Builds the intent with the order id under "orderId", the key that initData reads back.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, RepaymentRecordActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

}
