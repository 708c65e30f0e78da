/*
 * The Mine tab shows the stored user's masked phone and, when logged in, a borrow card filled from
 * the presenter's user-amount response. loadUserData is called from initData, pull-to-refresh,
 * onHiddenChanged when the tab is shown again, and the TokenEvent and ClearEvent subscribers. When
 * logged out it resets the ids and texts and ends the refresh itself; when logged in it leaves
 * that to onFinish or onError2. The status and amount handlers share one pattern: successCode
 * fills views, expiredCode opens LoginActivity with "3", and any other code is toasted.
 */
package com.ixnelia.beauty.module.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.base.BaseRVFragment;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.components.payload.ClearEvent;
import com.ixnelia.beauty.components.payload.IntEvent;
import com.ixnelia.beauty.components.payload.TokenEvent;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.module.cosmetology.activity.BorrowRecordActivity;
import com.ixnelia.beauty.module.cosmetology.activity.RepaymentRecordActivity;
import com.ixnelia.beauty.module.home.contract.UserContract;
import com.ixnelia.beauty.module.home.presenter.UserPresenter;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.module.mine.authen.activity.ExamineManageActivity;
import com.ixnelia.beauty.module.mine.setting.activity.SettingActivity;
import com.ixnelia.beauty.network.bean.AvatarData;
import com.ixnelia.beauty.network.bean.H5Url;
import com.ixnelia.beauty.network.bean.UserAmountData;
import com.ixnelia.beauty.network.bean.UserBean;
import com.ixnelia.beauty.network.bean.UserStaticData;
import com.ixnelia.beauty.util.AuthRouter;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的：用户信息、借款额度卡片、借款/还款记录、银行卡、审核资料、设置、客服热线
 */
public class MineFragment extends BaseRVFragment<UserPresenter> implements UserContract.View {
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.ly_user)
    LinearLayout lyUser;
    @BindView(R.id.layout_top)
    RelativeLayout mLayoutTop;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.image_mine_user)
    ImageView mImageUserIcon;
    @BindView(R.id.text_mine_borrow_tip)
    TextView mTextBorrowTip;
    @BindView(R.id.text_mine_borrow_money)
    TextView mTextBorrowMoney;
    @BindView(R.id.text_mine_borrow_next)
    TextView mTextBorrowNext;
    @BindView(R.id.layout_borrow_bg)
    LinearLayout mLayoutBorrow;
    @BindView(R.id.text_mine_borrow_status)
    TextView mTextBorrowStatus;
    @BindView(R.id.text_mine_borrow_time)
    TextView mTextBorrowTime;
    @BindView(R.id.text_mine_bank)
    TextView mTextGoBank;
    @BindView(R.id.text_mine_borrow_record)
    TextView mTextBorrowRecord;
    @BindView(R.id.text_mine_repayment_record)
    TextView mTextRepaymentRecord;
    @BindView(R.id.ll_examine_manage)
    LinearLayout llExamineManage;
    @BindView(R.id.layout_bank)
    LinearLayout mLayoutBank;

    /**
     * Null means logged out. It is re-read from preferences on each loadUserData and checked
     * before any entry that needs login.
     */
    private UserBean userBean;
    private String userId;
    /**
     * 当前借款的订单号，还款记录用
     */
    private String orderId = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        // Unregistered in onDestroy; without that the bus would keep delivering to a destroyed
        // fragment.
        EventBus.getDefault().register(this);
        // The cast fixes which functional interface the lambda implements.
        refresh.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) refreshLayout -> loadUserData());
        refresh.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        loadUserData();
    }

    /**
     * 读取本地用户；已登录时请求额度
     */
    private void loadUserData() {
        // Read fresh each time, so a login or logout done elsewhere shows up on the next call.
        userBean = PreferenceHelper.getUser(context);
        if (userBean != null) {
            userId = userBean.getUserId();
            tvUser.setText(StringUtils.maskPhone(userBean.getPhone()));
            mLayoutBorrow.setVisibility(View.VISIBLE);
            // The pull-to-refresh spinner stays until onFinish or onError2 ends it.
            presenter.loadUserAmount(userId);
        } else {
            userId = "";
            orderId = "";
            tvUser.setText(R.string.mine_login);
            mLayoutBorrow.setVisibility(View.GONE);
            mTextBorrowRecord.setText(R.string.title_borrow_record);
            mTextRepaymentRecord.setText(R.string.title_repayment_record);
            // No request is made on this path, so nothing else would end the refresh.
            refresh.finishRefresh();
        }
    }

    @Override
    public void onUserAmountLoaded(UserAmountData data) {
        // Example: a code equal to successCode with null data leaves the card as it was.
        if (StringUtils.isSameString(CommonConstants.successCode, data.getCode())) {
            UserAmountData.DataBean bean = data.getData();
            if (StringUtils.isNotNull(bean)) {
                mTextBorrowTip.setText(bean.getTitle());
                mTextBorrowMoney.setText(bean.getLoaAmount());
                mTextBorrowNext.setText(bean.getTitleExtendsOne());
                // 有逾期信息时显示状态和日期
                if (StringUtils.hasLength(bean.getOvdueDate())) {
                    mTextBorrowStatus.setVisibility(View.VISIBLE);
                    mTextBorrowTime.setVisibility(View.VISIBLE);
                    mTextBorrowStatus.setText(bean.getOvdueDesc());
                    mTextBorrowTime.setText(bean.getOvdueDate());
                } else {
                    mTextBorrowStatus.setVisibility(View.GONE);
                    mTextBorrowTime.setVisibility(View.GONE);
                }
                mTextBorrowRecord.setText(bean.getLoaRecordTitle());
                mTextRepaymentRecord.setText(bean.getRepRecordTitle());
                orderId = StringUtils.hasLength(bean.getOrderId()) ? bean.getOrderId() : "";
            }
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, data.getCode())) {
            LoginActivity.start(context, "3");
        } else {
            ToastUtils.getInstance().showToast(context, data.getMsg());
        }
    }

    /**
     * 银行卡入口：按认证状态走实名、活体，都完成后进银行卡列表
     */
    @Override
    public void onUserStaticLoaded(UserStaticData data) {
        // Reached after the bank entry click calls loadUserStatus. The status is saved before
        // routing, and UrgentContactActivity.showCommit reads it back through
        // PreferenceHelper.getUserStatic.
        if (StringUtils.isSameString(CommonConstants.successCode, data.getCode())) {
            if (StringUtils.isNotNull(data.getData())) {
                PreferenceHelper.saveUserStatic(context, data.getData());
                // "3" is passed on as the returnType for the authentication screens.
                AuthRouter.routeByAuthStatus(getActivity(), data.getData(), "3");
            }
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, data.getCode())) {
            LoginActivity.start(context, "3");
        } else {
            ToastUtils.getInstance().showToast(context, data.getMsg());
        }
    }

    @Override
    public void onAvatarLoaded(AvatarData data) {
        // Shows the message whatever the code is, with no success or expiry branch.
        ToastUtils.getInstance().showToast(context, data.getMsg());
    }

    /**
     * The H5 URL response is ignored here.
     */
    @Override
    public void onH5UrlLoaded(H5Url data) {
    }

    @OnClick({R.id.ly_user, R.id.image_mine_user, R.id.text_mine_borrow_next, R.id.ll_examine_manage, R.id.layout_bank,
            R.id.image_setting, R.id.layout_mine_repayment_record, R.id.layout_mine_borrow_record, R.id.text_mine_phone})
    public void onViewClicked(View view) {
        // A false from ClickFilter drops the click before any branch, including settings and the
        // hotline.
        if (!ClickFilter.isClickAllowed(view.getId())) {
            return;
        }
        int id = view.getId();
        if (id == R.id.image_setting) {
            SettingActivity.start(context);
            return;
        }
        if (id == R.id.text_mine_phone) {
            CommonUtils.callPhone(getString(R.string.mine_service_phone), getActivity());
            return;
        }
        // 其余入口都需要登录
        if (userBean == null) {
            // Entries tapped while logged out open login with "1", while an expired session uses
            // "3".
            LoginActivity.start(context, "1");
            return;
        }
        if (id == R.id.text_mine_borrow_next) {
            // 切到医美分期 tab
            EventBus.getDefault().post(new IntEvent(1));
        } else if (id == R.id.ll_examine_manage) {
            ExamineManageActivity.start(context);
        } else if (id == R.id.layout_bank) {
            // The bank list isn't opened directly: the status request comes back in
            // onUserStaticLoaded, which routes by authentication status.
            presenter.loadUserStatus(userId);
        } else if (id == R.id.layout_mine_repayment_record) {
            // orderId may be "" when the amount response had none.
            RepaymentRecordActivity.start(context, orderId);
        } else if (id == R.id.layout_mine_borrow_record) {
            BorrowRecordActivity.start(context);
        }
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder()
                .initialize(appComponent)
                .build()
                .injectMineFragment(this);
    }

    @Override
    public void onError2(String msg, Throwable e) {
        // Ends both the loading dialog and pull-to-refresh, since either may be active.
        dismissLoading();
        refresh.finishRefresh();
        CommonUtils.handleException(context, msg, e);
    }

    @Override
    public void onFinish() {
        dismissLoading();
        refresh.finishRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched by show and hide get this call rather than a new onResume, so the
        // data reloads each time the tab is shown.
        if (!hidden) {
            loadUserData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(TokenEvent event) {
        // Runs on the main thread, so loadUserData can touch views.
        loadUserData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(ClearEvent event) {
        loadUserData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
