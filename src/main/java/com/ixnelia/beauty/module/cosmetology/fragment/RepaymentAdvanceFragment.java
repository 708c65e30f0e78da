/*
 * Shows the amounts for paying off an order early and starts payment of the total. initData reads
 * orderId from the arguments and asks the presenter for the order. showAdvanceOrder fills the
 * principal, fee, overdue and total views and keeps the total, which onClick needs before it will
 * act. Totals above 50000 open an offline payment popup instead of the pay screen.
 */
package com.ixnelia.beauty.module.cosmetology.fragment;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.base.BaseRVFragment;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.module.cosmetology.activity.RepaymentPayActivity;
import com.ixnelia.beauty.module.cosmetology.contract.AdvanceOrderContract;
import com.ixnelia.beauty.module.cosmetology.presenter.AdvanceOrderPresenter;
import com.ixnelia.beauty.module.cosmetology.view.OfflinePaymentPopup;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.network.bean.AdvanceOrder;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.NumberUtils;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.TextViewHelper;
import com.ixnelia.beauty.util.ToastUtils;

public class RepaymentAdvanceFragment extends BaseRVFragment<AdvanceOrderPresenter> implements AdvanceOrderContract.AdvanceOrderView {
    /**
     * Order id from the "orderId" argument; it is sent both to the presenter and to the pay
     * screen.
     */
    private String orderId;
    @BindView(R.id.text_next)
    TextView mTextNext;
    /**
     * Total from the last successful response; it stays null until then, which keeps the next
     * button inert.
     */
    private String totalRepayment;
    @BindView(R.id.text_advance_now_fee)
    TextView tvNowFee;
    @BindView(R.id.text_advance_old_fee)
    TextView tvOldFee;
    @BindView(R.id.text_advance_overdue)
    TextView tvOverdue;
    @BindView(R.id.text_advance_principal)
    TextView tvPrincipal;
    @BindView(R.id.text_advance_total)
    TextView tvTotal;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_repayment_advance;
    }

    @Override
    public void initView() {
        this.tvPrincipal.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/DIN Alternate Bold.ttf"));
        this.mTextNext.setText(R.string.repayment_advance_go);
        // strike-through, anti-aliased
        this.tvOldFee.getPaint().setFlags(17);
    }

    @Override
    public void initData() {
        // Without arguments no request is made, so the amounts stay empty and the button does
        // nothing.
        if (StringUtils.isNotNull(getArguments())) {
            this.orderId = getArguments().getString("orderId");
            showLoading();
            this.presenter.loadAdvanceOrder(this.orderId);
        }
    }

    @OnClick({R.id.text_next})
    public void onClick(View view) {
        // A null total means no successful load yet; ClickFilter also drops repeated clicks by id.
        if (this.totalRepayment != null && ClickFilter.isClickAllowed(view.getId()) && view.getId() == R.id.text_next) {
            // Compared as a parsed double: "50000" goes to the pay screen, while "50000.01" opens
            // the popup.
            if (NumberUtils.parseDouble(this.totalRepayment) > 50000.0d) {
                new OfflinePaymentPopup(this.context).showPopupWindow();
            } else {
                RepaymentPayActivity.start(this.context, "", this.totalRepayment, this.orderId, "2");
            }
        }
    }

    /**
     * The loading dialog is closed first for every outcome. Success with data fills all five
     * amounts, and success without data shows a fixed toast. Expiry opens login, and any other
     * code shows the server message.
     */
    @Override
    public void showAdvanceOrder(AdvanceOrder advanceOrder) {
        dismissLoading();
        if (StringUtils.isSameString(CommonConstants.successCode, advanceOrder.getCode())) {
            AdvanceOrder.Bean data = advanceOrder.getData();
            if (StringUtils.isNotNull(data)) {
                TextViewHelper.setMaskedText(this.tvPrincipal, data.getRemainingRepaymentPrincipal());
                TextViewHelper.setMaskedText(this.tvNowFee, data.getHandlingFeeAfter());
                TextViewHelper.setMaskedText(this.tvOldFee, data.getHandlingFeeBefore());
                TextViewHelper.setMaskedText(this.tvOverdue, data.getOverdueFee());
                // Stored before display, so onClick pays the same amount that is shown.
                this.totalRepayment = data.getTotalRepayment();
                TextViewHelper.setMaskedText(this.tvTotal, this.totalRepayment);
                return;
            }
            ToastUtils.getInstance().showToast(this.context, "数据异常");
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, advanceOrder.getCode())) {
            LoginActivity.start(this.context, "3");
        } else {
            ToastUtils.getInstance().showToast(this.context, advanceOrder.getMsg());
        }
    }

    @Override
    public void onError2(String message, Throwable throwable) {
        dismissLoading();
        CommonUtils.handleException(this.context, message, throwable);
    }

    @Override
    public void onFinish() {
        // Closes the loading dialog when the request completes.
        dismissLoading();
    }

    public void showLoading() {
        showLoading("");
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder().initialize(appComponent).build().injectRepaymentAdvanceFragment(this);
    }
}
