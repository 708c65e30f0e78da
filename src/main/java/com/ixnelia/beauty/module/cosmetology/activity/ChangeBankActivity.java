/*
 * Shows the signed-in user's bank cards in a vertical list and hands the card the user taps back
 * to the screen that opened this one. A caller uses start, which passes the current card id and
 * opens this screen for a result. initView gives that id to the adapter, and initData asks the
 * presenter for the card list. The presenter answers through showBankCards, or through onError2 on
 * failure. A tap on a card reaches onBankSelected, which puts the chosen BankCardBean in the
 * result Intent under "bankBean" and closes the screen.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import android.app.Activity;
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
import com.ixnelia.beauty.module.cosmetology.adapter.ChangeBankAdapter;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.module.mine.bank.contract.BankCardContract;
import com.ixnelia.beauty.module.mine.bank.presenter.BankCardListPresenter;
import com.ixnelia.beauty.network.bean.BankCardBean;
import com.ixnelia.beauty.network.bean.BankCardListData;
import com.ixnelia.beauty.network.bean.UserBean;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;

public class ChangeBankActivity extends BaseRVActivity<BankCardListPresenter> implements ChangeBankAdapter.BankSelectedListener, BankCardContract.BankCardView {

    /** RecyclerView 列表 */
    @BindView(R.id.recycle_change_bank)
    RecyclerView mRecyclerView;

    /** 标题文字 */
    @BindView(R.id.center_text)
    TextView mTextTitle;

    /** 更换银行卡适配器 */
    private ChangeBankAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_bank;
    }

    @Override
    public void initView() {
        //自定义状态栏
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
        mTextTitle.setText(R.string.title_change_bank);
        // The id comes from start and is given to the adapter when the adapter is built;
        // getStringExtra yields null if the screen was opened without this extra.
        String bankId = getIntent().getStringExtra("bankId");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ChangeBankAdapter(this, bankId);
        // Card taps from the adapter reach onBankSelected through this registration.
        adapter.setBankSelectedListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        UserBean userBean = PreferenceHelper.getUser(this);
        // When no user is stored, no request is sent and no loading indicator is shown, so the
        // list stays empty.
        if (StringUtils.isNotNull(userBean)) {
            showLoading();
            presenter.getBankCardList(userBean.getUserId());
        }
    }

    @Override
    public void showBankCards(BankCardListData bankCardListData) {
        dismissLoading();
        // A success code replaces the whole list with the returned cards. An expired code sends
        // the user to log in again. Any other code shows the server message as a toast.
        if (StringUtils.isSameString(CommonConstants.successCode, bankCardListData.getCode())) {
            adapter.replaceData(bankCardListData.getData());
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, bankCardListData.getCode())) {
            LoginActivity.start(this, "3");
        } else {
            ToastUtils.getInstance().showToast(this, bankCardListData.getMsg());
        }
    }

    @Override
    public void onBankSelected(BankCardBean bankCardBean) {
            // 选择银行卡回调
            Intent intent = new Intent();
            // The caller must read the result Intent with this same "bankBean" key.
            intent.putExtra("bankBean", bankCardBean);
            // RESULT_OK is set only on this path, so a result with a card arrives only when a card
            // was actually chosen.
            setResult(RESULT_OK, intent);
            finish();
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
        DaggerBeautyComponent.builder().initialize(appComponent).build().injectChangeBankActivity(this);
    }

    @Override
    public void onError2(String msg, Throwable throwable) {
        dismissLoading();
        // Loading is dismissed first so the indicator does not stay up after a failed request; the
        // error itself is handled by CommonUtils.handleException.
        CommonUtils.handleException(this, msg, throwable);
    }

    public void showLoading() {
        // Calls the base class loading method with an empty message, so callers here need no text.
        showLoading("");
    }

    @Override
    public void onFinish() {

    }

    /**
     * 更换银行卡页面跳转
     * @param context        上下文对象
     * @param bankId         当前银行卡id
     */
    public static void start(Activity context, String bankId, int requestCode) {
        Intent intent = new Intent(context, ChangeBankActivity.class);
        intent.putExtra("bankId", bankId);
        // Opening for a result is what lets setResult in onBankSelected reach the caller under
        // requestCode; this is why the context must be an Activity.
        context.startActivityForResult(intent, requestCode);
    }

}
