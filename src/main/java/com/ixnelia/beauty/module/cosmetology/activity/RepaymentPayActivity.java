/*
 * Runs a repayment: it shows the amount passed in and loads the user's default bank card through
 * PaymentPresenter. The next button asks the presenter for a verification code, and the code the
 * user types into InputMsgCodeDialog then confirms the payment. The presenter answers through the
 * PayView callbacks, each of which moves the flow on. The pending reimId is kept in preferences
 * under one key, so a leftover payment can be cancelled before a new code is sent. A pending
 * confirm result starts status polling on a Handler, and navigateToResult ends the screen only
 * once.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.BaseApplication;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.base.BaseRVActivity;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.components.payload.NameEvent;
import com.ixnelia.beauty.components.view.dialog.CommonDialog;
import com.ixnelia.beauty.module.cosmetology.contract.PayContract;
import com.ixnelia.beauty.module.cosmetology.presenter.PaymentPresenter;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.module.mine.bank.activity.BankCardAddActivity;
import com.ixnelia.beauty.module.mine.bank.view.InputMsgCodeDialog;
import com.ixnelia.beauty.network.bean.BankCardBean;
import com.ixnelia.beauty.network.bean.BankCardDefaultData;
import com.ixnelia.beauty.network.bean.ConfirmPayData;
import com.ixnelia.beauty.network.bean.PayMsgData;
import com.ixnelia.beauty.network.bean.PayStatusData;
import com.ixnelia.beauty.network.bean.UserBean;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.ImageLoader;
import com.ixnelia.beauty.util.NumberUtils;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 还款付款的界面
 */
public class RepaymentPayActivity extends BaseRVActivity<PaymentPresenter> implements PayContract.PayView {
    @BindView(R.id.center_text)
    TextView mTextTitle;
    @BindView(R.id.text_next)
    TextView mTextNext;
    @BindView(R.id.text_repayment_pay_money)
    TextView mTextMoney;
    @BindView(R.id.image_repayment_pay_bank)
    ImageView mImageBank;
    @BindView(R.id.text_pay_bank_name)
    TextView mTextBankName;
    @BindView(R.id.text_pay_bank_number)
    TextView mTextBankNumber;
    @BindView(R.id.ll_default_card)
    LinearLayout llDefaultCard;
    @BindView(R.id.ll_no_card)
    LinearLayout llNoCard;
    @BindView(R.id.text_pay_bank_add)
    TextView tvBankAdd;

    /**
     * Request code for ChangeBankActivity; onActivityResult accepts a result only when it carries
     * this value.
     */
    private int bankRequestCode = 101;
    /**
     * repaymentPlanId, amount, orderId and repaymentType come from the start extras, and bankId
     * comes from the default or chosen card. reimId comes from a successful showPayMsg, and userId
     * from the stored user, staying null when no user is stored.
     */
    private String amount, orderId, repaymentPlanId, bankId, repaymentType, reimId, userId;
    private InputMsgCodeDialog msgCodeDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_repayment_pay;
    }

    @Override
    public void initView() {
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
        // Registered here and unregistered in onDestroy, so addBankEvent receives events for the
        // whole life of the screen.
        EventBus.getDefault().register(this);
        mTextTitle.setText(R.string.title_repayment);
        mTextNext.setText(R.string.immediate_repayment);
    }

    @Override
    public void initData() {
        repaymentPlanId = getIntent().getStringExtra("repaymentPlanId");
        amount = getIntent().getStringExtra("amount");
        orderId = getIntent().getStringExtra("orderId");
        repaymentType = getIntent().getStringExtra("repaymentType");
        UserBean bean = PreferenceHelper.getUser(this);
        if (StringUtils.isNotNull(bean)) {
            userId = bean.getUserId();
        }
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/DIN Alternate Bold.ttf");
        mTextMoney.setTypeface(typeface);
        mTextMoney.setText(NumberUtils.formatPriceString(amount));
        // The loading indicator stays up until showPayBankCard or onError2 dismisses it.
        showLoading();
        presenter.loadBankCardDefault(userId);
    }

    @OnClick({R.id.left_image, R.id.text_next, R.id.ll_bank_add, R.id.text_pay_change_bank, R.id.text_pay_bank_add})
    public void onClick(View v) {
        if (!ClickFilter.isClickAllowed(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.left_image:
                showExitDialog();
                break;
            case R.id.text_next:
                showLoading();
                // A reimId left in preferences is cancelled first with resend set to true;
                // showPayResult then clears it and sends the code, so the code is sent directly
                // only when nothing is pending.
                String cancelReimId = (String) PreferenceHelper.readSerializable(this, "cancel_sell_reim_one_id");
                if (StringUtils.hasLength(cancelReimId)) {
                    presenter.cancelPayment(cancelReimId, true);
                } else {
                    presenter.sendVerificationCode(repaymentPlanId, amount, bankId, repaymentType, orderId);
                }
                break;
            case R.id.ll_bank_add:
            case R.id.text_pay_bank_add:
                //点击添加
                String type = "6";
                // The add-card screen is started with type "6", the same value addBankEvent checks
                // before it reloads the default card.
                BankCardAddActivity.start(this, type);
                break;
            case R.id.text_pay_change_bank:
                ChangeBankActivity.start(this, bankId, bankRequestCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void showPayMsg(PayMsgData payMsgData) {
        dismissLoading();
        // On success the new reimId is kept both in the field, for confirmPay, and in preferences,
        // so a later next tap, resend or close can cancel it.
        if (StringUtils.isSameString(CommonConstants.successCode, payMsgData.getCode())) {
            reimId = payMsgData.getData().getReimId();
            PreferenceHelper.putSerializable(this, reimId, "cancel_sell_reim_one_id");
            showMsgCodeDialog();
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, payMsgData.getCode())) {
            // An expired-session code sends the user to LoginActivity with "3", as the other
            // callbacks do.
            LoginActivity.start(this, "3");
        } else {
            ToastUtils.getInstance().showToast(this, payMsgData.getMsg());
        }
    }

    private void showMsgCodeDialog() {
        // A dialog that is already showing is reset rather than replaced, as after a resend;
        // otherwise a new dialog is shown and its listener attached.
        if (StringUtils.isNotNull(msgCodeDialog) && msgCodeDialog.isVisible()) {
            msgCodeDialog.reset();
        } else {
            msgCodeDialog = InputMsgCodeDialog.newInstance();
            msgCodeDialog.show(getSupportFragmentManager(), "");
            msgCodeDialog.setListener(new InputMsgCodeDialog.DialogListener() {
                @Override
                public void onComplete(String code) {
                    showLoading();
                    // confirmPay uses the reimId stored by the latest successful showPayMsg.
                    presenter.confirmPay(reimId, code, repaymentType);
                }

                @Override
                public void onClose() {
                    // Closing the dialog cancels any pending payment without resending and goes
                    // straight to the failure result, without waiting for the cancel to answer.
                    String cancelReimId = (String) PreferenceHelper.readSerializable(RepaymentPayActivity.this, "cancel_sell_reim_one_id");
                    if (StringUtils.hasLength(cancelReimId)) {
                        presenter.cancelPayment(cancelReimId, false);
                    }
                    navigateToResult(false, "取消成功");
                }

                @Override
                public void onResend() {
                    // Resend takes the same cancel-then-send path as the next button, but does not
                    // show the loading indicator.
                    String cancelReimId = (String) PreferenceHelper.readSerializable(RepaymentPayActivity.this, "cancel_sell_reim_one_id");
                    if (StringUtils.hasLength(cancelReimId)) {
                        presenter.cancelPayment(cancelReimId, true);
                    } else {
                        presenter.sendVerificationCode(repaymentPlanId, amount, bankId, repaymentType, orderId);
                    }
                }
            });
        }
    }

    @Override
    public void showPayResult(BaseBean baseBean, boolean resend) {
        // Writing an empty string under the key makes hasLength false at later checks; here the
        // application context is used, while the other writes use the activity.
        PreferenceHelper.putSerializable(BaseApplication.getInstance(), "", "cancel_sell_reim_one_id");
        // When resend is set, a new code is requested as soon as the cancel result arrives.
        if (resend) {
            presenter.sendVerificationCode(repaymentPlanId, amount, bankId, repaymentType, orderId);
        }
    }

    @Override
    public void showConfirmPay(ConfirmPayData confirmPayData) {
        dismissLoading();
        // The stored reimId is cleared on every confirm result before the code is checked, so
        // later taps no longer cancel it; the reimId field still serves status polling.
        PreferenceHelper.putSerializable(this, "", "cancel_sell_reim_one_id");
        // Of the three literal codes, the first leads to the success result, the second to the
        // failure result with the server message, and the third starts status polling; any other
        // code only shows a toast and leaves the dialog open.
        if (StringUtils.isSameString("2100000", confirmPayData.getCode())) {
            msgCodeDialog.dismiss();
            navigateToResult(true, "");
        } else if (StringUtils.isSameString("2100001", confirmPayData.getCode())) {
            msgCodeDialog.dismiss();
            navigateToResult(false, confirmPayData.getMsg());
        } else if (StringUtils.isSameString("2100002", confirmPayData.getCode())) {
            queryReimStatus();
        } else {
            ToastUtils.getInstance().showToast(this, confirmPayData.getMsg());
        }
    }

    @Override
    public void showPayStatus(PayStatusData payStatusData) {
        // Status "0" ends polling with the failure result and its reason, "1" ends it with
        // success, and "2" schedules another query. A success code without data, or a code that is
        // neither success nor expired, also keeps polling. Any other status value does nothing, so
        // no further query is scheduled.
        if (StringUtils.isSameString(CommonConstants.successCode, payStatusData.getCode())) {
            PayStatusData.DataBean data = payStatusData.getData();
            if (StringUtils.isNotNull(data)) {
                switch (data.getStatus()) {
                    case "0":
                        stopPolling();
                        dismissLoading();
                        msgCodeDialog.dismiss();
                        navigateToResult(false, data.getReason());
                        break;
                    case "1":
                        stopPolling();
                        dismissLoading();
                        msgCodeDialog.dismiss();
                        navigateToResult(true, "");
                        break;
                    case "2":
                        continuePolling();
                        break;
                }
            } else {
                continuePolling();
            }
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, payStatusData.getCode())) {
            LoginActivity.start(this, "3");
        } else {
            continuePolling();
        }
    }

    private void continuePolling() {
        // pollCount counts runs of pollRunnable and is never reset. In a trace, queryReimStatus
        // sends the first query at count 0, and posts at counts 0 through 10 give eleven more
        // queries about 3 s apart. At count 11 the check passes, so the user waits about 33 s
        // before this dialog appears.
        if (pollCount > maxPollCount) {
            stopPolling();
            dismissLoading();
            msgCodeDialog.dismiss();
            new CommonDialog.Builder(this)
                    .setTitle("支付正在处理中，请前往借款记录-详情查询结果")
                    .setDoubleButton(false)
                    .setSingleText("知道了")
                    .setRightClickListener(v -> onKnowClick(v))
                    .show();
        } else {
            handler.postDelayed(pollRunnable, 3000);
        }
    }

    /**
     * Opens BorrowDetailActivity for this order with "2" and closes the payment screen, leaving
     * the user to check the result there.
     */
    private void onKnowClick(View v) {
        BorrowDetailActivity.start(RepaymentPayActivity.this, orderId, "2");
        finish();
    }

    private void queryReimStatus() {
        // Loading stays shown with a processing message until a final status or the poll limit
        // dismisses it.
        showLoading("交易处理中");
        presenter.queryPayStatus(reimId);
    }

    /**
     * Guards navigateToResult so the result screen starts, and this activity finishes, only once,
     * even if onClose and a confirm or status result both arrive.
     */
    private boolean finishable = true;

    public void navigateToResult(boolean result, String reason) {
        if (finishable) {
            finishable = false;
            if (result) {
                // Success passes an empty reason; failure passes the given one, such as the server
                // message or the status reason.
                RepaymentResultActivity.start(this, true, repaymentPlanId, amount, orderId, "", repaymentType);
            } else {
                RepaymentResultActivity.start(this, false, repaymentPlanId, amount, orderId, reason, repaymentType);
            }
            finish();
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void showPayBankCard(BankCardDefaultData bankCardDefaultData) {
        dismissLoading();
        // With a card, bankId and the card row are filled and the add link is shown; with no card,
        // the empty layout is shown instead and bankId keeps its earlier value.
        if (StringUtils.isSameString(CommonConstants.successCode, bankCardDefaultData.getCode())) {
            BankCardBean bean = bankCardDefaultData.getData();
            if (StringUtils.isNotNull(bean)) {
                llDefaultCard.setVisibility(View.VISIBLE);
                llNoCard.setVisibility(View.GONE);
                tvBankAdd.setVisibility(View.VISIBLE);
                bankId = bean.getId();
                ImageLoader.getInstance().load(this, mImageBank, bean.getLogoUrl());
                mTextBankName.setText(bean.getBankName());
                mTextBankNumber.setText(CommonUtils.maskCardNumber(bean.getCardNumber()));
            } else {
                llDefaultCard.setVisibility(View.GONE);
                llNoCard.setVisibility(View.VISIBLE);
                tvBankAdd.setVisibility(View.GONE);
            }
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, bankCardDefaultData.getCode())) {
            LoginActivity.start(this, "3");
        } else {
            ToastUtils.getInstance().showToast(this, bankCardDefaultData.getMsg());
        }
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder().initialize(appComponent).build().injectRepaymentPayActivity(this);
    }

    public void showLoading() {
        showLoading("");
    }

    @Override
    public void onError2(String interfaceName, Throwable throwable) {
        // Any presenter failure clears the loading indicator first, then
        // CommonUtils.handleException handles it by interface name.
        dismissLoading();
        CommonUtils.handleException(this, interfaceName, throwable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for bankRequestCode with non-null data replaces the current card and
        // bankId, read from the "bankBean" extra.
        if (resultCode == Activity.RESULT_OK && requestCode == bankRequestCode) {
            if (StringUtils.isNotNull(data)) {
                BankCardBean bean = (BankCardBean) data.getSerializableExtra("bankBean");
                bankId = bean.getId();
                ImageLoader.getInstance().load(this, mImageBank, bean.getLogoUrl());
                mTextBankName.setText(bean.getBankName());
                mTextBankNumber.setText(CommonUtils.maskCardNumber(bean.getCardNumber()));
            }
        }
    }

    private void showExitDialog() {
        // Only the leave button finishes the screen; the continue button gets no listener here, so
        // it just closes the dialog.
        new CommonDialog.Builder(this)
                .setTitle("确认退出支付吗？")
                .setLeftText("离开")
                .setRightText("继续支付")
                .setLeftClickListener(v -> finishOnConfirm(v)).show();
    }

    private void finishOnConfirm(View v) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to the same exit dialog as the back image, so here
        // it never finishes the screen directly.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog and removing the queued poll keep the handler from querying, or
        // touching the dialog, after destroy. The dialog goes before super.onDestroy() takes it
        // from its fragment manager.
        if (msgCodeDialog != null) {
            msgCodeDialog.dismissAllowingStateLoss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        stopPolling();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addBankEvent(NameEvent event) {
        if (StringUtils.isSameString("6", event.value)) {
            showLoading();
            presenter.loadBankCardDefault(userId);
        }
    }

    public static void start(Context context, String repaymentPlanId, String amount, String orderId, String repaymentType) {
        Intent intent = new Intent(context, RepaymentPayActivity.class);
        intent.putExtra("repaymentPlanId", repaymentPlanId);
        intent.putExtra("amount", amount);
        intent.putExtra("orderId", orderId);
        intent.putExtra("repaymentType", repaymentType);
        context.startActivity(intent);
    }

    /**
     * pollCount, maxPollCount, handler and pollRunnable together drive status polling:
     * continuePolling posts pollRunnable, each run counts and queries, and showPayStatus decides
     * whether to post again.
     */
    private int pollCount = 0;
    private final int maxPollCount = 10;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * pollRunnable runs on that thread.
     */
    Handler handler = new Handler();
    Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            pollCount++;
            presenter.queryPayStatus(reimId);
        }
    };

    private void stopPolling() {
        // Removes only a queued run; a query already sent still answers through showPayStatus.
        handler.removeCallbacks(pollRunnable);
    }
}
