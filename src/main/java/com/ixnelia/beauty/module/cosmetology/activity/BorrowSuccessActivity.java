/*
 * Shows the amount of a successful borrowing in a DIN Alternate Bold asset font, followed by 元.
 * The amount comes from the start intent when one is given. Otherwise initData asks the injected
 * ApplyStatusPresenter for the order's apply status, and showOrderApplyStatus fills in the amount.
 * The returnType extra decides navigation: unless it is "1", initView asks ActivityStack to finish
 * the other activities, and the finish button opens the borrowing record list before closing.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.base.BaseRVActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.module.cosmetology.contract.OrderApplyStatusContract;
import com.ixnelia.beauty.module.cosmetology.presenter.ApplyStatusPresenter;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.network.bean.OrderApplyStatusData;
import com.ixnelia.beauty.util.ActivityStack;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.NumberUtils;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;

public class BorrowSuccessActivity extends BaseRVActivity<ApplyStatusPresenter> implements OrderApplyStatusContract.OrderApplyStatusView {
    @BindView(R.id.center_text)
    TextView mTextTitle;
    @BindView(R.id.text_next)
    TextView mTextNext;
    @BindView(R.id.tv_borrow_success_money)
    TextView tvBorrowMoney;

    /**
     * Read in initView and checked again in onClick, so both navigation decisions use the same
     * value.
     */
    private String returnType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_borrow_success;
    }

    @Override
    public void initView() {
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
        mTextTitle.setText(R.string.title_borrow);
        mTextNext.setText(R.string.common_finish);

        returnType = getIntent().getStringExtra("returnType");
        // Any returnType other than "1" asks ActivityStack to finish all activities except this
        // class.
        if (!StringUtils.isSameString("1", returnType)) {
            ActivityStack.getInstance().finishAllExcept(getClass());
        }

        // 金额使用DIN Alternate Bold字体
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/DIN Alternate Bold.ttf");
        tvBorrowMoney.setTypeface(fontFace);
    }

    @Override
    public void initData() {
        String borrowMoney = getIntent().getStringExtra("borrowMoney");
        // When StringUtils.hasLength accepts the borrowMoney extra, it is shown directly and no
        // request is made. Otherwise the amount is loaded using the orderId extra.
        if (StringUtils.hasLength(borrowMoney)) {
            tvBorrowMoney.setText(formatMoney(borrowMoney));
        } else {
            String orderId = getIntent().getStringExtra("orderId");
            showLoading();
            presenter.loadApplyStatus(orderId);
        }
    }

    /**
     * NumberUtils.formatPriceString formats the amount and 元 is appended. The intent path and the
     * server path both go through here, so the two look the same.
     */
    private String formatMoney(String money) {
        return NumberUtils.formatPriceString(money) + "元";
    }

    @Override
    public void showOrderApplyStatus(OrderApplyStatusData orderApplyStatusData) {
        dismissLoading();
        // A success with data shows lonSuccessAmount, and a success with null data leaves the
        // amount unset. expiredCode opens LoginActivity with "3", and any other code shows the
        // server message as a toast.
        if (StringUtils.isSameString(CommonConstants.successCode, orderApplyStatusData.getCode())) {
            OrderApplyStatusData.DataBean applyData = orderApplyStatusData.getData();
            if (StringUtils.isNotNull(applyData)) {
                tvBorrowMoney.setText(formatMoney(applyData.getLonSuccessAmount()));
            }
        }
        else if(StringUtils.isSameString(CommonConstants.expiredCode,orderApplyStatusData.getCode())){
            LoginActivity.start(this, "3");
        }
        else {
            ToastUtils.getInstance().showToast(this, orderApplyStatusData.getMsg());
        }
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder().initialize(appComponent).build().injectBorrowSuccessActivity(this);
    }

    @OnClick({R.id.left_image, R.id.text_next})
    public void onClick(View v) {
        if (ClickFilter.isClickAllowed(v.getId())) {
            switch (v.getId()) {
                case R.id.left_image:
                    finish();
                    break;
                case R.id.text_next:
                    // returnType不为1时先打开借款记录列表
                    if (!StringUtils.isSameString("1", returnType)) {
                        BorrowRecordActivity.start(this);
                    }
                    // finish runs on both branches, so this screen always closes after the button
                    // is pressed.
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onFinish() {
        dismissLoading();
    }

    public void showLoading() {
        showLoading("");
    }

    @Override
    public void onError2(String code, Throwable throwable) {
        dismissLoading();
        CommonUtils.handleException(this, code, throwable);
    }

    /**
     * 启动入口
     */
    public static void start(Context context, String borrowMoney, String orderId, String returnType) {
        // borrowMoney may be empty when only orderId is known; initData then fetches the amount.
        Intent intent = new Intent(context, BorrowSuccessActivity.class);
        intent.putExtra("borrowMoney", borrowMoney);
        intent.putExtra("orderId", orderId);
        intent.putExtra("returnType", returnType);
        context.startActivity(intent);
    }
}
