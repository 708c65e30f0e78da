/*
 * Shows the shop payment confirmation screen. The amount passed to start() is displayed, and the
 * stored user's bank cards are requested from the presenter, which reports back through
 * showBankCardList, onError2 and onFinish. The cards go into a vertical list adapter that calls
 * back to onSelected. Tapping pay opens an SMS code dialog, and entering a code shows a notice
 * that payment is being upgraded. The add-card row shows a similar notice. The hardware back key
 * is consumed, so the screen closes only through the two toolbar back images.
 */
package com.ixnelia.beauty.module.goods.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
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
import com.ixnelia.beauty.module.goods.adapter.BorrowBankCardAdapter;
import com.ixnelia.beauty.module.goods.contract.BankCardContract;
import com.ixnelia.beauty.module.goods.presenter.BankCardPresenter;
import com.ixnelia.beauty.module.mine.bank.view.InputMsgCodeDialog;
import com.ixnelia.beauty.network.bean.BankCardBean;
import com.ixnelia.beauty.network.bean.BankCardListData;
import com.ixnelia.beauty.network.bean.UserBean;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;

/**
 * 商城确认支付页面
 */
public class ConfirmPayShopActivity extends BaseRVActivity<BankCardPresenter> implements BankCardContract.View2, BorrowBankCardAdapter.OnBankCardSelectListener {
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.tv_payMoney)
    TextView tvPayMoney;
    @BindView(R.id.text_next)
    TextView mTextNext;
    @BindView(R.id.recycle)
    RecyclerView mRecycleView;
    /**
     * Created in initView before any cards arrive, so showBankCardList can always hand its data
     * straight to it.
     */
    private BorrowBankCardAdapter bankCardAdapter;
    /**
     * Stays null until the first pay tap. It is kept so that a later tap can reset the open dialog
     * instead of stacking a new one, and so that onDestroy can dismiss it.
     */
    InputMsgCodeDialog msgCodeDialog;

    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).navigationBarColor(R.color.white).init();
        centerText.setText("确认支付");
        mTextNext.setText("立即支付");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);


        mRecycleView.setLayoutManager(manager);
        bankCardAdapter = new BorrowBankCardAdapter(this);
        bankCardAdapter.setOnBankCardSelectListener(this);
        mRecycleView.setAdapter(bankCardAdapter);

        // The card list is loaded for the stored user; without one the id stays null.
        String userId = null;
        UserBean user = PreferenceHelper.getUser(this);
        if (user != null) {
            userId = user.getUserId();
        }
        presenter.loadBankCards(userId);
    }

    @Override
    public void initData() {
        // The amount string is shown exactly as the caller passed it, with no parsing or
        // formatting.
        String payMoney = getIntent().getStringExtra("payMoney");
        tvPayMoney.setText(payMoney);
    }

    /**
     * The "payMoney" key written here must match the key read in initData, or the amount field
     * stays blank.
     */
    public static void start(Context context, String payMoney) {
        Intent intent = new Intent(context, ConfirmPayShopActivity.class);
        intent.putExtra("payMoney", payMoney);
        context.startActivity(intent);
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder().initialize(appComponent).build().injectConfirmPayShopActivity(this);
    }


    @Override
    public void showBankCardList(BankCardListData data) {
        if (CommonConstants.successCode.equals(data.getCode())) {
            if (data.getData() != null && StringUtils.isNotEmpty(data.getData())) {
                bankCardAdapter.setBankCards(data.getData());
            }

        } else {
            ToastUtils.getInstance().showToast(this, data.getMsg());
        }
    }

    @Override
    public void onError2(String message, Throwable e) {
        dismissLoading();
        CommonUtils.handleException(this, message, e);
    }

    @Override
    public void onFinish() {
        dismissLoading();
    }

    @Override
    public void onSelected(BankCardBean bean) {

    }

    @OnClick({R.id.left_image,
            R.id.left_image1,
            R.id.text_next,
            R.id.layout_add_bank})
    public void onViewClicked(View view) {
        if (ClickFilter.isClickAllowed(view.getId())) {
            switch (view.getId()) {
                case R.id.left_image:
                case R.id.left_image1:
                    finish();
                    break;
                case R.id.text_next:
                    showMsgCodeDialog();
                    break;
                case R.id.layout_add_bank:
                    ToastUtils.getInstance().showToast(this,"银行卡绑定服务正在升级，请稍后再试");
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The code dialog is dismissed so it is not left open after the activity is gone, before
        // super.onDestroy() takes it from its fragment manager.
        if (msgCodeDialog != null) {
            msgCodeDialog.dismissAllowingStateLoss();
        }
        super.onDestroy();
    }

    /**
     * If a dialog from an earlier tap is still visible, it is only reset. Otherwise a fresh dialog
     * is created, shown with an empty tag, and given its listener right after show(). Resend and
     * close are not acted on here.
     */
    private void showMsgCodeDialog() {
        if (StringUtils.isNotNull(msgCodeDialog) && msgCodeDialog.isVisible()) {
            msgCodeDialog.reset();
        } else {
            msgCodeDialog = InputMsgCodeDialog.newInstance();
            msgCodeDialog.show(getSupportFragmentManager(), "");
            msgCodeDialog.setListener(new InputMsgCodeDialog.DialogListener() {
                @Override
                public void onResend() {

                }

                @Override
                public void onClose() {
                }

                @Override
                public void onComplete(String msgCode) {
                    ToastUtils.getInstance().showToast(ConfirmPayShopActivity.this, "支付服务正在升级，请稍后再试");
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_pay_shop;
    }
}
