/*
 * Loan confirmation screen: it shows the loan amount, lets the user pick a number of periods and a
 * payout bank card, and requires agreement to three contracts before requesting the loan. initData
 * asks the presenter for the loan details and the default card, and the results arrive through the
 * show* callbacks. Those callbacks share one dispatch: the success code updates state, the expired
 * code opens LoginActivity, and anything else shows the server message. The fields loanAmount,
 * periods, stageCount, procedureFeeRate, bankId and agreed hold the state that the next step sends
 * on. The card can also change through ChangeBankActivity's result or a NameEvent posted after a
 * card is added.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import am.widget.multiactiontextview.MultiActionTextView;
import am.widget.multiactiontextview.MultiActionClickableSpan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.base.BaseRVActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.components.payload.NameEvent;
import com.ixnelia.beauty.components.view.MyWebView;
import com.ixnelia.beauty.components.view.dialog.CommonDialog;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.config.WebUrls;
import com.ixnelia.beauty.module.cosmetology.contract.BorrowOrderContract;
import com.ixnelia.beauty.module.cosmetology.presenter.BorrowPresenter;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.module.mine.authen.activity.OperatorCertifiedActivity;
import com.ixnelia.beauty.module.mine.authen.view.PickerHelper;
import com.ixnelia.beauty.module.mine.bank.activity.BankCardAddActivity;
import com.ixnelia.beauty.network.bean.BankCardBean;
import com.ixnelia.beauty.network.bean.BankCardDefaultData;
import com.ixnelia.beauty.network.bean.BorrowMsgData;
import com.ixnelia.beauty.network.bean.CreateOrderData;
import com.ixnelia.beauty.network.bean.GoBorrowData;
import com.ixnelia.beauty.network.bean.UserBean;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.ImageLoader;
import com.ixnelia.beauty.util.NumberUtils;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 借款选择分期期数
 */

public class BorrowActivity extends BaseRVActivity<BorrowPresenter> implements BorrowOrderContract.BorrowOrderView {

    @BindView(R.id.center_text)
    TextView mTextTitle;
    @BindView(R.id.text_next)
    TextView mTextNext;
    @BindView(R.id.image_borrow_bank)
    ImageView mImageBank;//银行logo
    @BindView(R.id.text_borrow_bank_name)
    TextView mTextBankName;//银行名称
    @BindView(R.id.text_borrow_bank_number)
    TextView mTextBankNumber;//银行卡号
    @BindView(R.id.text_stage_number)
    TextView mTextStageNumber;
    @BindView(R.id.text_borrow_should_pay)
    TextView mTextShouldPay;//应付金额
    @BindView(R.id.text_borrow_procedure)
    TextView mTextProcedure;//手续费
    @BindView(R.id.text_borrow_first_repayment)
    TextView mTextFirstRepayment;//首期还款日
    @BindView(R.id.image_borrow_select)
    ImageView mImageSelect;//是否同意协议
    @BindView(R.id.text_borrow_agreement)
    MultiActionTextView mTextAgreement;//协议
    @BindView(R.id.text_borrow_money)
    TextView tvBorrowMoney;
    @BindView(R.id.tv_plan_check)
    TextView tvPlanCheck;
    @BindView(R.id.iv_plan_check)
    ImageView ivPlanCheck;

    /**
     * Set from the picker callback together with stageCount and 0 until a period is picked; passed
     * as a string to SurplusPlanActivity, goBorrow and UploadDataActivity.
     */
    private double procedureFeeRate;//手续费率
    /**
     * Starts false, so the next step is blocked until the agreement row has been tapped an odd
     * number of times.
     */
    private boolean agreed = false;
    /**
     * 0 means no period has been chosen yet; both the plan row and the next button check for a
     * value above 0.
     */
    private int stageCount = 0;//选择的期数
    /**
     * Replaced by the server list in showBorrowMsg; a picker opened before that response arrives
     * receives this empty list.
     */
    private List<BorrowMsgData.Period> periods = new ArrayList<>(16);
    /**
     * Stays null until a default card loads or a card comes back from ChangeBankActivity; it is
     * passed on to ChangeBankActivity and UploadDataActivity.
     */
    private String bankId;
    private String userId;
    /**
     * Passed to ChangeBankActivity.start and compared in onActivityResult, whose parameter of the
     * same name shadows it, so that method reads this.requestCode.
     */
    private int requestCode = 101;
    /**
     * Null until showBorrowMsg succeeds; kept as the server string and handed to NumberUtils and
     * the next screens unchanged.
     */
    private String loanAmount;//借款金额

    @Override
    public int getLayoutId() {
        return R.layout.activity_borrow;
    }

    @Override
    public void initView() {
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
        // Registered here and unregistered in onDestroy; addBankEvent receives nothing outside
        // that window.
        EventBus.getDefault().register(this);

        mTextNext.setText(R.string.common_next);
        mTextTitle.setText(R.string.title_borrow);
        //协议
        MultiActionClickableSpan protocol1 = new MultiActionClickableSpan(7, 15, Color.parseColor("#27C789"), false, true,
                (tv, span) -> {
                    openPersonalLoanContract(tv, span);
                });
        MultiActionClickableSpan protocol2 = new MultiActionClickableSpan(16, 25, Color.parseColor("#27C789"), false, true,
                (tv, span) -> {
                    openReceiptAccountConfirm(tv, span);
                });
        MultiActionClickableSpan protocol3 = new MultiActionClickableSpan(26, 35, Color.parseColor("#27C789"), false, true,
                (tv, span) -> {
                    openDebtTransferNotice(tv, span);
                });
        // The three spans cover characters 7–15, 16–25 and 26–35 of the borrow_agreement text, and
        // each opens one contract page, so rewording that string means moving these offsets.
        mTextAgreement.setText(R.string.borrow_agreement, new MultiActionClickableSpan[]{protocol1, protocol2, protocol3});
        //金额
        Typeface mTypeface = Typeface.createFromAsset(getAssets(), "fonts/DIN Alternate Bold.ttf");
        // Only the amount text uses the bundled DIN font; the other views keep their default
        // typeface.
        tvBorrowMoney.setTypeface(mTypeface);
    }


    /**
     * Each of these three openers ignores both parameters; the parameters exist only to match the
     * span click lambda.
     */
    private void openPersonalLoanContract(View view, MultiActionClickableSpan span){
        MyWebView.start(this, WebUrls.individualLoanContractUrl, "个人借款合同");
    }

    private void openReceiptAccountConfirm(View view, MultiActionClickableSpan span) {
        MyWebView.start(this, WebUrls.confirmationLetterUrl, "收款账户确认函");
    }

    private void openDebtTransferNotice(View view, MultiActionClickableSpan span) {
        MyWebView.start(this, WebUrls.assignmentOfClaimsUrl, "债权转让通知书");
    }

    @Override
    public void initData() {
        // With no stored user, userId stays null and that null is passed to loadDefaultBankCard as
        // is.
        UserBean userBean = PreferenceHelper.getUser(this);
        if (StringUtils.isNotNull(userBean))
            userId = userBean.getUserId();
        // One loading indicator covers two requests, and whichever callback returns first
        // dismisses it.
        showLoading();
        presenter.loadBorrowMsg();
        presenter.loadDefaultBankCard(userId);
    }

    @OnClick({R.id.left_image, R.id.text_borrow_bank_add, R.id.text_change_bank, R.id.ll_borrow_select, R.id.text_next, R.id.layout_borrow_select_stage, R.id.layout_borrow_plan})
    public void onClick(View view) {
        // Drops the click when ClickFilter rejects another click on the same view id.
        if (!ClickFilter.isClickAllowed(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.layout_borrow_select_stage:
                // The picker receives the current period list and loan amount; only
                // onPeriodSelected acts, and onItemSelected is left empty.
                PickerHelper.createPeriodPicker(this, periods, loanAmount, new PickerHelper.PickerCallback() {

                    @Override
                    public void onItemSelected(String type) {
                    }

                    @Override
                    public void onPeriodSelected(int period, double procedureFee) {
                        // Picking the period already chosen changes nothing, so the plan values
                        // and the red bold styling are only redone on a real change.
                        if (stageCount != period) {
                            stageCount = period;
                            procedureFeeRate = procedureFee;

                            updatePlanView();
                            mTextStageNumber.setTextColor(getResources().getColor(R.color.E02020));
                            mTextStageNumber.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            mTextStageNumber.setText(appendStageUnit(NumberUtils.intToString(period)));
                        }
                    }
                }).show();
                break;
            case R.id.layout_borrow_plan:
                // Without a chosen period the tap does nothing and shows no message.
                if (stageCount > 0)
                    SurplusPlanActivity.start(this, loanAmount, NumberUtils.intToString(stageCount), NumberUtils.doubleToString(procedureFeeRate), true,
                            "");//借款计划表
                break;
            case R.id.text_borrow_bank_add:
                BankCardAddActivity.start(this, "5");//添加银行卡
                break;
            case R.id.text_change_bank:
                // The current bankId goes to the card chooser, and the chosen card returns through
                // onActivityResult.
                ChangeBankActivity.start(this, bankId, requestCode);//更改银行卡
                break;
            case R.id.ll_borrow_select:
                // The icon is picked from the old value before the flip: with agreed false it
                // shows login_selected and agreed becomes true.
                mImageSelect.setBackgroundResource(agreed ? R.drawable.login_select : R.drawable.login_selected);
                agreed = !agreed;
                break;
            case R.id.text_next://下一步
                // The period is checked before the agreement, and both checks return before any
                // loading indicator appears.
                if (stageCount <= 0) {
                    ToastUtils.getInstance().showToast(this, "请选择分期期数");
                    return;
                }
                if (!agreed) {
                    ToastUtils.getInstance().showToast(this, "请阅读并同意相关协议");
                    return;
                }
                //申请合同
                showLoading();
                // Only the loan request is made here; its answer arrives in showGoBorrow.
                presenter.goBorrow(loanAmount, NumberUtils.intToString(stageCount), NumberUtils.doubleToString(procedureFeeRate));
                break;
        }
    }

    //更新还款计划
    private void updatePlanView() {
        // The plan entry and its arrow appear once the first period has been picked.
        tvPlanCheck.setVisibility(View.VISIBLE);
        ivPlanCheck.setVisibility(View.VISIBLE);
        // Per-period share of the loan plus a fee on the whole amount: 12000 over 12 periods at
        // rate 0.01 gives 1000 plus 120, so 1120 is shown as due.
        double principalPerPeriod = NumberUtils.divideToDouble(loanAmount, stageCount);
        double procedureFee = NumberUtils.multiplyAndRound(loanAmount, procedureFeeRate);
        double shouldPay = NumberUtils.add(principalPerPeriod, procedureFee);
        // Both amounts go through formatThousands and get the yuan suffix from appendYuan.
        mTextShouldPay.setText(appendYuan(NumberUtils.formatThousands(shouldPay))); //应付金额
        mTextProcedure.setText(appendYuan(NumberUtils.formatThousands(procedureFee))); //手续费
    }

    /**
     * Every show* callback dismisses the loading indicator first and then branches on the response
     * code. On the expired code it starts LoginActivity with "3" and leaves this screen open.
     */
    @Override
    public void showBankCardDefault(BankCardDefaultData bankCardDefaultData) {
        dismissLoading();
        if (StringUtils.isSameString(CommonConstants.successCode, bankCardDefaultData.getCode())) {
            BankCardBean bankCardBean = bankCardDefaultData.getData();
            if (StringUtils.isNotNull(bankCardBean)) {
                // A success with no card leaves the previous card and bankId unchanged. The bankId
                // stored here is what UploadDataActivity creates the order with.
                ImageLoader.getInstance().load(this, mImageBank, bankCardBean.getLogoUrl());
                mTextBankName.setText(bankCardBean.getBankName());
                // The card number is shown masked by CommonUtils.maskCardNumber, both here and in
                // onActivityResult.
                mTextBankNumber.setText(CommonUtils.maskCardNumber(bankCardBean.getCardNumber()));
                //记录
                bankId = bankCardBean.getId();
            }
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, bankCardDefaultData.getCode())) {
            LoginActivity.start(this, "3");
        } else {
            ToastUtils.getInstance().showToast(this, bankCardDefaultData.getMsg());
        }
    }

    /**
     * On success this stores the period list and loan amount that the picker and the fee
     * calculation read later, shows the formatted amount, and puts the first repayment date in
     * parentheses.
     */
    @Override
    public void showBorrowMsg(BorrowMsgData borrowMsgData) {
        dismissLoading();
        if (StringUtils.isSameString(CommonConstants.successCode, borrowMsgData.getCode())) {
            BorrowMsgData.DataBean data = borrowMsgData.getData();
            periods = data.getPeriodsList();
            loanAmount = data.getLonAmount();
            tvBorrowMoney.setText(NumberUtils.formatPriceString(loanAmount));
            mTextFirstRepayment.setText(formatFirstRepayment(data.getFirstRepaymentDate()));//首期还款日
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, borrowMsgData.getCode())) {
            LoginActivity.start(this, "3");
        } else {
            ToastUtils.getInstance().showToast(this, borrowMsgData.getMsg());
        }
    }

    /**
     * On success UploadDataActivity receives the bank, amount, period and rate, and this screen
     * finishes. Code "2000014" with data whose isCreditLoanStatus is false shows a one-button
     * dialog that leads to goOperatorCertified. If that data is null or the status is true,
     * nothing is shown.
     */
    @Override
    public void showGoBorrow(GoBorrowData borrowMsgData) {
        dismissLoading();
        if (StringUtils.isSameString(CommonConstants.successCode, borrowMsgData.getCode())) {
            //上传资料，生成合同订单
            // Second step: the order is created by UploadDataActivity only after goBorrow
            // succeeds, using the current bankId and the same period and rate.
            UploadDataActivity.start(this, bankId, loanAmount, NumberUtils.intToString(stageCount), NumberUtils.doubleToString(procedureFeeRate));
            finish();
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, borrowMsgData.getCode())) {
            LoginActivity.start(this, "3");
        } else if (StringUtils.isSameString("2000014", borrowMsgData.getCode())) {
            GoBorrowData.DataBean data = borrowMsgData.getData();
            if (StringUtils.isNotNull(data) && !data.isCreditLoanStatus()) {
                new CommonDialog.Builder(this)
                        .setTitle("你的授信即将过期，请重新进行授信申请")
                        .setDoubleButton(false)
                        .setRightClickListener(v -> {
                            goOperatorCertified(v);
                        })
                        .show();
            }
        } else {
            ToastUtils.getInstance().showToast(this, borrowMsgData.getMsg());
        }
    }

    /**
     * Passes "7" to OperatorCertifiedActivity and finishes, so going back does not return to this
     * screen.
     */
    private void goOperatorCertified(View v) {
        //跳转到运营商认证界面
        OperatorCertifiedActivity.start(this, "7");
        finish();
    }

    /**
     * A success with an order opens ContractListActivity with the order id and finishes; a success
     * without data shows a generic server error toast.
     */
    @Override
    public void showCreateOrder(CreateOrderData orderData) {
        dismissLoading();
        if (StringUtils.isSameString(CommonConstants.successCode, orderData.getCode())) {
            if (StringUtils.isNotNull(orderData.getData())) {
                ContractListActivity.start(this, orderData.getData().getOrderId());
                finish();
            } else {
                ToastUtils.getInstance().showToast(this, "服务器异常");
            }
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, orderData.getCode())) {
            LoginActivity.start(this, "3");
        } else {
            ToastUtils.getInstance().showToast(this, orderData.getMsg());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold: RESULT_OK, this screen's request code and a non-null
        // intent. The card under "bankBean" then updates the same views and bankId that
        // showBankCardDefault sets.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode && StringUtils.isNotNull(data)) {
            //选择的银行卡
            BankCardBean bankCardBean = (BankCardBean) data.getSerializableExtra("bankBean");//选择的银行卡
            ImageLoader.getInstance().load(this, mImageBank, bankCardBean.getLogoUrl());
            mTextBankName.setText(bankCardBean.getBankName());
            mTextBankNumber.setText(CommonUtils.maskCardNumber(bankCardBean.getCardNumber()));
            bankId = bankCardBean.getId();
        }
    }

    private String appendYuan(String value) {
        return value + "元";
    }

    private String formatFirstRepayment(String value) {
        return "（首期还款日：" + value + "）";
    }

    /**
     * For example "12" becomes "12期"; used for the chosen period label.
     */
    private String appendStageUnit(String period) {
        return period + "期";
    }

    @Override
    protected void inject(AppComponent appComponent) {
        // Builds the Dagger component from the app component and lets it inject this activity.
        DaggerBeautyComponent.builder().initialize(appComponent).build().injectBorrowActivity(this);
    }

    public void showLoading() {
        // A no-argument overload that calls the base showLoading with an empty message.
        showLoading("");
    }

    /**
     * onFinish and onError2 both dismiss the indicator, so a failed or finished request does not
     * leave it showing.
     */
    @Override
    public void onFinish() {
        dismissLoading();
    }

    @Override
    public void onError2(String message, Throwable t) {
        dismissLoading();
        // CommonUtils.handleException decides what the user sees for the message and throwable.
        CommonUtils.handleException(this, message, t);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Puts no extras in the intent; everything the screen shows comes from the presenter calls in
     * initData.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BorrowActivity.class);
        context.startActivity(intent);
    }

    /**
     * Runs on the main thread because it shows the loading indicator and triggers view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addBankEvent(NameEvent event) {
        // Only events with value "5" reload the card; "5" is also the value this screen passes to
        // BankCardAddActivity.start.
        if (StringUtils.isSameString("5", event.value)) {
            showLoading();
            presenter.loadDefaultBankCard(userId);
        }
    }
}
