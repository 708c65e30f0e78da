/*
 * Shows the loan status screen for the cosmetology module and turns its main button into the next
 * step for the user's current loan state. The presenter is asked for the status through
 * loadBeautyStatus with a navigate flag. The flag is false on first load, pull-to-refresh, resume
 * and when the fragment is shown again, and then showLoanStatus only redraws the tip panels. It is
 * true from the next button, and then showLoanStatus routes to another screen by state. The userId
 * field is sent with every presenter call and is updated by login and logout events on the
 * EventBus, which stays registered from initView to onDestroy. A QR scan started from one state
 * comes back through onActivityResult and then the presenter's base result.
 */
package com.ixnelia.beauty.module.cosmetology.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tongdun.android.shell.FMAgent;

import com.ixnelia.beauty.BaseApplication;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.base.BaseRVFragment;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.components.payload.ClearEvent;
import com.ixnelia.beauty.components.payload.NameEvent;
import com.ixnelia.beauty.components.payload.TokenEvent;
import com.ixnelia.beauty.components.view.dialog.CommonDialog;
import com.ixnelia.beauty.module.cosmetology.activity.ApplyQuotaActivity;
import com.ixnelia.beauty.module.cosmetology.activity.BorrowActivity;
import com.ixnelia.beauty.module.cosmetology.activity.BorrowDetailActivity;
import com.ixnelia.beauty.module.cosmetology.activity.BorrowSuccessActivity;
import com.ixnelia.beauty.module.cosmetology.activity.ContractListActivity;
import com.ixnelia.beauty.module.cosmetology.activity.MessageAuthActivity;
import com.ixnelia.beauty.module.cosmetology.activity.QuotaApplyActivity;
import com.ixnelia.beauty.module.cosmetology.activity.ScanActivity;
import com.ixnelia.beauty.module.cosmetology.contract.LoanStatusContract;
import com.ixnelia.beauty.module.cosmetology.presenter.BeautyStatusPresenter;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.network.bean.LoanStatusData;
import com.ixnelia.beauty.network.bean.UserBean;
import com.ixnelia.beauty.network.bean.UserStaticData;
import com.ixnelia.beauty.util.AuthRouter;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.NumberUtils;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.TextViewHelper;
import com.ixnelia.beauty.util.ToastUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BeautyStageFragment extends BaseRVFragment<BeautyStatusPresenter> implements LoanStatusContract.LoanStatusView {
    /**
     * Interest rate text from the latest status response; it is kept as a string and only parsed
     * when drawn into mTextQuotaRate.
     */
    private String intRate;
    /**
     * Bound views are package-private because BeautyStageFragment_ViewBinding writes these fields
     * directly and clears them again in unbind.
     */
    @BindView(R.id.ll_borrow_tip)
    LinearLayout llBorrowTip;
    @BindView(R.id.ll_repayment_tip)
    LinearLayout llRepaymentTip;
    @BindView(R.id.left_image)
    ImageView mImageLeft;
    @BindView(R.id.layout_stage_title)
    LinearLayout mLayoutTitle;
    @BindView(R.id.text_next)
    TextView mTextNext;
    @BindView(R.id.text_quota_rate)
    TextView mTextQuotaRate;
    @BindView(R.id.view_title)
    View mViewTitle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Request code given to startActivityForResult for the scanner; onActivityResult ignores
     * results that carry any other code.
     */
    private int requestCode = 100;
    /**
     * Value of the "type" argument stored by newInstance; "2" hides the back arrow and the title
     * view, and any other value, including null, shows them.
     */
    private String type;
    @BindView(R.id.tv_borrow_money)
    TextView tvBorrowMoney;
    /**
     * User id sent with every presenter request: "noUserId" when no user is stored at initData,
     * the stored id after a TokenEvent, and an empty string after a ClearEvent.
     */
    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stage;
    }

    /**
     * Puts type into the argument bundle so it survives fragment re-creation; initView reads it
     * back from there.
     */
    public static BeautyStageFragment newInstance(String type) {
        BeautyStageFragment stageFragment = new BeautyStageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        stageFragment.setArguments(bundle);
        return stageFragment;
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; the three @Subscribe methods receive nothing
        // until this runs.
        EventBus.getDefault().register(this);
        if (StringUtils.isNotNull(getArguments())) {
            this.type = getArguments().getString("type");
        }
        // Moves the title bar down by the status bar height so it starts below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.mLayoutTitle.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight();
        this.mLayoutTitle.setLayoutParams(layoutParams);
        if (StringUtils.isSameString(this.type, "2")) {
            // 8 is View.GONE and 0 is View.VISIBLE.
            this.mImageLeft.setVisibility(8);
            this.mViewTitle.setVisibility(8);
        } else {
            this.mImageLeft.setVisibility(0);
            this.mViewTitle.setVisibility(0);
        }
        this.tvBorrowMoney.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/DIN Alternate Bold.ttf"));
        // Pull-down refresh reloads the status without navigation, and onFinish stops the refresh
        // animation when the request ends; load-more is turned off so only pull-down is active.
        this.refresh.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) refreshLayout -> onRefreshRequested(refreshLayout));
        this.refresh.setEnableLoadMore(false);
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        this.presenter.loadBeautyStatus(this.userId, false);
    }

    @Override
    public void initData() {
        // Fallback id used when no user is stored, so the first request still carries a non-null
        // id.
        this.userId = "noUserId";
        UserBean user = PreferenceHelper.getUser(this.context);
        if (StringUtils.isNotNull(user)) {
            this.userId = user.getUserId();
        }
        // The loading dialog is closed again in onFinish or onError2.
        showLoading();
        this.presenter.loadBeautyStatus(this.userId, false);
    }

    /**
     * Handles the status response in one of two modes. With navigate true, a repayment button flag
     * of 1 opens the repayment detail. Otherwise loaState picks the target: 201 asks for the
     * camera and opens the scanner, 302 asks the presenter to verify auth, 601 opens the repayment
     * detail, 401 and 402 open quota apply, 404 and 501 reach the borrow screen, 502 and 503 open
     * the contract list, and 504 opens borrow success. 403 and any other state do nothing. With
     * navigate false, only the panels and button are redrawn. An expired code opens login, and
     * other failure codes are ignored.
     */
    @Override
    public void showLoanStatus(LoanStatusData loanStatusData, boolean navigate) {
        if (StringUtils.isSameString(CommonConstants.successCode, loanStatusData.getCode())) {
            LoanStatusData.DataBean data = loanStatusData.getData();
            int loaState = data.getLoaState();
            if (navigate) {
                if (data.getGoRepaymentBtn() == 1) {
                    BorrowDetailActivity.start(this.context, data.getGoRepaymentOrderId(), "1");
                } else if (loaState != 201) {
                    if (loaState != 302) {
                        if (loaState != 601) {
                            switch (loaState) {
                                case 401:
                                case 402:
                                    QuotaApplyActivity.start(this.context);
                                    return;
                                case 403:
                                    return;
                                case 404:
                                    break;
                                default:
                                    switch (loaState) {
                                        case 501:
                                            break;
                                        case 502:
                                            ContractListActivity.start(this.context, data.getOrderId());
                                            return;
                                        case 503:
                                            ContractListActivity.start(this.context, data.getOrderId());
                                            return;
                                        case 504:
                                            BorrowSuccessActivity.start(this.context, "", data.getOrderId(), "2");
                                            return;
                                        default:
                                            return;
                                    }
                            }
                            // Reached only for states 404 and 501, whose break statements leave
                            // the switches without returning.
                            BorrowActivity.start(this.context);
                        } else {
                            BorrowDetailActivity.start(this.context, data.getGoRepaymentOrderId(), "1");
                        }
                    } else {
                        this.presenter.verifyBeautyAuth(this.userId);
                    }
                } else {
                    // Scanning needs the camera: on grant the scanner starts for a result handled
                    // in onActivityResult under requestCode, and on denial a toast is shown.
                    XXPermissions.with(getActivity()).permission("android.permission.CAMERA").request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            Intent intent = new Intent(BeautyStageFragment.this.context, ScanActivity.class);
                            BeautyStageFragment beautyStageFragment = BeautyStageFragment.this;
                            beautyStageFragment.startActivityForResult(intent, beautyStageFragment.requestCode);
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            ToastUtils.getInstance().showToast(BeautyStageFragment.this.getActivity(), "获取权限失败");
                        }
                    });
                }
            } else if (data.getGoRepaymentBtn() == 1) {
                // Display mode with a pending repayment: shows the repayment tip instead of the
                // borrow tip and relabels the button.
                this.llBorrowTip.setVisibility(8);
                this.llRepaymentTip.setVisibility(0);
                this.mTextNext.setText(R.string.repayment_advance_go);
            } else {
                // Display mode without a repayment: shows the borrow tip with the masked amount
                // and the rate.
                this.llBorrowTip.setVisibility(0);
                this.llRepaymentTip.setVisibility(8);
                TextViewHelper.setMaskedText(this.tvBorrowMoney, data.getTotalLoaAmount());
                // Clickability and background are reset on every redraw, so a button greyed out by
                // an earlier 403 becomes usable again once the state changes.
                this.mTextNext.setClickable(true);
                this.mTextNext.setBackgroundResource(R.drawable.round_beauty_next);
                this.mTextNext.setText(R.string.quota_apply_borrow);
                this.intRate = data.getIntRate();
                // The rate is parsed, multiplied by 100 and passed to trimTrailingZeros; for
                // example 0.015 times 100 gives 1.5.
                this.mTextQuotaRate.setText(NumberUtils.trimTrailingZeros(NumberUtils.multiplyToString(NumberUtils.parseDouble(this.intRate), 100.0d)));
                // States 201, 302, 401 and 402 continue to the anti-fraud submission below; 403
                // greys out the button and returns, and any other state returns without
                // submitting.
                if (loaState != 201 && loaState != 302) {
                    switch (loaState) {
                        case 401:
                        case 402:
                            break;
                        case 403:
                            this.mTextNext.setClickable(false);
                            this.mTextNext.setBackgroundResource(R.drawable.round_beauty_next_gray);
                            // getLockDate is compared with epoch milliseconds and truncated to
                            // whole days. For example, 36 hours ahead is 129600000 ms, then 129600
                            // s, then 36 h, which gives 1 day; 12 hours ahead gives 0.
                            int lockDate = (int) ((((data.getLockDate() - System.currentTimeMillis()) / 1000) / 3600) / 24);
                            // A lock that ends in under a day, or has already passed, is still
                            // shown as 1 day.
                            if (lockDate < 1) {
                                lockDate = 1;
                            }
                            this.mTextNext.setText("请在" + lockDate + "天后重新申请");
                            return;
                        default:
                            return;
                    }
                }
                // Sends the user id and the value returned by FMAgent.onEvent for the application
                // to the presenter.
                this.presenter.submitAntiFraud(this.userId, FMAgent.onEvent(BaseApplication.getInstance()), "");
            }
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, loanStatusData.getCode())) {
            // The expired code sends the user to login with argument "3"; the other response
            // handlers below follow the same pattern.
            LoginActivity.start(this.context, "3");
        }
    }

    /**
     * A success code produces no message, the expired code opens login, and any other code shows
     * the server message as a toast.
     */
    @Override
    public void showBaseError(BaseBean baseBean) {
        if (StringUtils.isSameString(CommonConstants.expiredCode, baseBean.getCode())) {
            LoginActivity.start(this.context, "3");
        } else if (!StringUtils.isSameString(CommonConstants.successCode, baseBean.getCode())) {
            ToastUtils.getInstance().showToast(this.context, baseBean.getMsg());
        }
    }

    /**
     * On success, stores the returned user static data and lets AuthRouter choose the next screen
     * from it; null data does neither. Expiry opens login, and other failures show the message as
     * a toast.
     */
    @Override
    public void showLoanUserStatic(UserStaticData userStaticData) {
        if (StringUtils.isSameString(CommonConstants.successCode, userStaticData.getCode())) {
            if (StringUtils.isNotNull(userStaticData.getData())) {
                PreferenceHelper.saveUserStatic(this.context, userStaticData.getData());
                AuthRouter.routeByAuthStatus(getActivity(), userStaticData.getData(), "1");
            }
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, userStaticData.getCode())) {
            LoginActivity.start(this.context, "3");
        } else {
            ToastUtils.getInstance().showToast(this.context, userStaticData.getMsg());
        }
    }

    @OnClick({R.id.left_image, R.id.text_next})
    public void onClick(View view) {
        // ClickFilter rejects repeated clicks per view id, on top of the debouncing listener that
        // the binding installs.
        if (ClickFilter.isClickAllowed(view.getId())) {
            int id = view.getId();
            if (id == R.id.left_image) {
                if (StringUtils.isNotNull(getActivity())) {
                    getActivity().finish();
                }
            } else if (id == R.id.text_next) {
                // Same status request as a refresh but with navigate true, so showLoanStatus
                // routes instead of redrawing.
                this.presenter.loadBeautyStatus(this.userId, true);
            }
        }
    }

    /**
     * Handles the scanner result. Type 1 with text containing "http" is sent to the presenter with
     * the user id, and type 1 without it or type 2 shows the scan failure dialog. A null intent,
     * missing extras, another request code or another type is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (intent != null && requestCode == this.requestCode) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            if (extras.getInt("result_type") == 1) {
                String string = extras.getString("result_string");
                if (StringUtils.hasLength(string) && string.contains("http")) {
                    showLoading();
                    this.presenter.loadQrCodeAgency(string, this.userId);
                    return;
                }
                new CommonDialog.Builder(this.context).setTitle("识别失败，请扫描合作医院的二维码").setDoubleButton(false).show();
            } else if (extras.getInt("result_type") == 2) {
                new CommonDialog.Builder(this.context).setTitle("识别失败，请扫描合作医院的二维码").setDoubleButton(false).show();
            }
        }
    }

    /**
     * Success opens the quota application screen with "1", expiry opens login, and any other code
     * shows the same failure dialog as a rejected scan.
     */
    @Override
    public void showBaseResult(BaseBean baseBean) {
        if (StringUtils.isSameString(CommonConstants.successCode, baseBean.getCode())) {
            ApplyQuotaActivity.start(this.context, "1");
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, baseBean.getCode())) {
            LoginActivity.start(this.context, "3");
        } else {
            new CommonDialog.Builder(this.context).setTitle("识别失败，请扫描合作医院的二维码").setDoubleButton(false).show();
        }
    }

    @Override
    protected void inject(AppComponent appComponent) {
        // Fills presenter through the generated component built on the app component.
        DaggerBeautyComponent.builder().initialize(appComponent).build().injectBeautyStageFragment(this);
    }

    public void showLoading() {
        // Shorthand for the base loading dialog with an empty message.
        showLoading("");
    }

    @Override
    public void onFinish() {
        // Ends both the loading dialog and any pull-to-refresh animation when a presenter request
        // finishes.
        dismissLoading();
        this.refresh.finishRefresh();
    }

    @Override
    public void onError2(String message, Throwable throwable) {
        dismissLoading();
        // Unlike onFinish, this does not stop the refresh layout.
        CommonUtils.handleException(this.context, message, throwable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the panels reflect changes made on the screens opened from
        // here.
        this.presenter.loadBeautyStatus(this.userId, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Under a show/hide transaction onResume does not fire, so the status is reloaded here
        // whenever the fragment becomes visible.
        if (!hidden) {
            this.presenter.loadBeautyStatus(this.userId, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addBankEvent(NameEvent nameEvent) {
        // Only the value "1" opens message auth; other values are ignored.
        if (StringUtils.isSameString("1", nameEvent.value)) {
            MessageAuthActivity.start(this.context, "1");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(TokenEvent tokenEvent) {
        // Takes the id stored after login; if no user is stored, the previous id is kept.
        UserBean user = PreferenceHelper.getUser(this.context);
        if (StringUtils.isNotNull(user)) {
            this.userId = user.getUserId();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOut(ClearEvent clearEvent) {
        // On logout, later requests send an empty string rather than "noUserId".
        this.userId = "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends event delivery to this instance once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
