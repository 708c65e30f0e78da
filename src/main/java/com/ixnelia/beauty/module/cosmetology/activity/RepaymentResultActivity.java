/*
 * Shows the outcome of a repayment, chosen by the "isSuccess" extra that start puts in the intent.
 * On success it shows the formatted amount and asks the presenter for the order detail;
 * showOrderDetail then decides whether the next button stays hidden or offers a further step. On
 * failure it shows the reason, relabels the next button to pay again, and loads a web page into
 * the X5WebView. The ids and amount read in initData are kept in fields, so that onClick can open
 * either the borrow detail screen or the payment screen again.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.base.BaseRVActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.components.view.X5WebView;
import com.ixnelia.beauty.components.payload.IntEvent;
import com.ixnelia.beauty.module.cosmetology.contract.OrderDetailContract;
import com.ixnelia.beauty.module.cosmetology.presenter.OrderDetailPresenter;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.network.bean.OrderData;
import com.ixnelia.beauty.util.ActivityStack;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.NumberUtils;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;

public class RepaymentResultActivity extends BaseRVActivity<OrderDetailPresenter> implements OrderDetailContract.OrderDetailView {

    @BindView(R.id.center_text)
    TextView mTextTitle;

    @BindView(R.id.right_text)
    TextView mTextRight;

    @BindView(R.id.text_next)
    TextView mTextNext;

    @BindView(R.id.layout_repayment_result_success)
    LinearLayout mLayoutSuccess;

    @BindView(R.id.layout_repayment_result_failed)
    LinearLayout mLayoutFailed;

    @BindView(R.id.text_repayment_money)
    TextView mTextMoney;

    @BindView(R.id.image_repayment_result_success)
    ImageView mImageResultSuccess;

    @BindView(R.id.image_repayment_result_failed)
    ImageView getmImageResultFailed;

    @BindView(R.id.text_repayment_result_reason)
    TextView mTextReason;

    @BindView(R.id.web_repayment_result)
    X5WebView mWebView;

    private boolean isSuccess;
    private String orderId;
    private String amount;
    private String repaymentPlanId;
    private String repaymentType;

    @Override
    public void initView() {
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();

        // Passes this class to ActivityStack.finishAllExcept when the view is set up.
        ActivityStack.getInstance().finishAllExcept(this.getClass());
    }

    @Override
    public void initData() {
        // When the extra is missing the default is false, so the failure layout is shown.
        isSuccess = getIntent().getBooleanExtra("isSuccess", false);
        orderId = getIntent().getStringExtra("orderId");
        repaymentPlanId = getIntent().getStringExtra("repaymentPlanId");
        amount = getIntent().getStringExtra("amount");
        repaymentType = getIntent().getStringExtra("repaymentType");

        String msg = getIntent().getStringExtra("msg");

        // In the success branch the two result layouts keep the visibility the layout file gives
        // them. The next button's label is set later, in showOrderDetail.
        if (isSuccess) {
            mImageResultSuccess.setVisibility(View.VISIBLE);
            getmImageResultFailed.setVisibility(View.GONE);

            mTextTitle.setText(R.string.repayment_result_success);
            mTextRight.setVisibility(View.VISIBLE);
            mTextRight.setText(R.string.common_finish);
            // The amount string from the intent goes through NumberUtils.formatPriceString
            // unchanged otherwise.
            mTextMoney.setText(NumberUtils.formatPriceString(amount));

            showLoading();

            // The order detail is requested only on success, so showOrderDetail only has a pending
            // request in that branch.
            presenter.loadOrderDetail(orderId);
        } else {
            mLayoutSuccess.setVisibility(View.GONE);
            mLayoutFailed.setVisibility(View.VISIBLE);
            mImageResultSuccess.setVisibility(View.GONE);
            getmImageResultFailed.setVisibility(View.VISIBLE);

            mTextTitle.setText(R.string.repayment_result_failed);
            mTextReason.setText(msg);
            mTextNext.setText(R.string.repayment_result_pay_again);

            // The failure screen loads the page built by CommonUtils.buildRepaymentUrl with the
            // argument "1". No order detail is requested in this branch.
            mWebView.loadUrl(CommonUtils.buildRepaymentUrl("1"));
        }
    }

    @Override
    public void showOrderDetail(OrderData orderData) {
        // The loading dialog shown in initData is hidden before the response code is checked, so
        // it closes on every code.
        dismissLoading();

        if (StringUtils.isSameString(CommonConstants.successCode, orderData.getCode())) {
            OrderData.DataBean dataBean = orderData.getData();
            // The next button is hidden only when the data is present and its status equals "5".
            // Null data or any other status shows it with the check-next label.
            if (StringUtils.isNotNull(dataBean) && StringUtils.isSameString("5", dataBean.getStatus())) {
                mTextNext.setVisibility(View.GONE);
            } else {
                mTextNext.setVisibility(View.VISIBLE);
                mTextNext.setText(R.string.repayment_result_check_next);
            }
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, orderData.getCode())) {
            LoginActivity.start(this, "3");
        } else {
            // Any other code shows the server's message as a toast.
            ToastUtils.getInstance().showToast(this, orderData.getMsg());
        }
    }

    @OnClick({R.id.left_image, R.id.right_text, R.id.text_next})
    public void onClick(View view) {
        if (!ClickFilter.isClickAllowed(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.right_text:
                // Posts IntEvent(1) on the default EventBus before closing, so subscribers
                // elsewhere can react to the finish button.
                EventBus.getDefault().post(new IntEvent(1));
                finish();
                break;
            case R.id.text_next:
                // The stored isSuccess flag picks the target. Success opens the borrow detail for
                // the order with "1"; failure reopens the payment screen with the plan id, amount,
                // order id and type taken from the intent.
                if (isSuccess) {
                    BorrowDetailActivity.start(this, orderId, "1");
                } else {
                    RepaymentPayActivity.start(this, repaymentPlanId, amount, orderId, repaymentType);
                }

                // The result screen closes after opening the next screen in either case.
                finish();

                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_repayment_result;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder()
                .initialize(appComponent)
                .build()
                .injectRepaymentResultActivity(this);
    }

    public void showLoading() {
        showLoading("");
    }

    /**
     * Left empty; the loading dialog is dismissed in showOrderDetail and onError2 instead.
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
     * Every argument is stored as an intent extra under its own name, and initData reads each key
     * back.
     */
    public static void start(Context context, boolean isSuccess, String repaymentPlanId, String amount, String orderId, String msg, String repaymentType) {
        Intent intent = new Intent(context, RepaymentResultActivity.class);
        intent.putExtra("isSuccess", isSuccess);
        intent.putExtra("repaymentPlanId", repaymentPlanId);
        intent.putExtra("amount", amount);
        intent.putExtra("orderId", orderId);
        intent.putExtra("msg", msg);
        intent.putExtra("repaymentType", repaymentType);
        context.startActivity(intent);
    }

}
