/*
 * Shows the result of the user's credit-limit application, and checks again while the application
 * is still under review. initData requests the credit record with needShowError false.
 * showUserCredit reads its state and draws the failure or success result once. While the state is
 * "10", it schedules statusPoller on the Handler every two minutes, up to 15 times. The next
 * button closes the screen once a result exists; during review it asks again with needShowError
 * true, which answers with a toast instead of queuing a poll. onDestroy removes any queued poll.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.BaseApplication;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.base.BaseRVActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.module.cosmetology.contract.UserCreditContract;
import com.ixnelia.beauty.module.cosmetology.presenter.UserCreditPresenter;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.network.bean.UserBean;
import com.ixnelia.beauty.network.bean.UserCreditData;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.ImageLoader;
import com.ixnelia.beauty.util.NumberUtils;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;
import com.ixnelia.beauty.config.CommonConstants;

public class QuotaApplyActivity extends BaseRVActivity<UserCreditPresenter> implements UserCreditContract.UserCreditView {

    /** 标题文字 */
    @BindView(R.id.center_text)
    TextView mTextTitle;

    /** 下一步 */
    @BindView(R.id.text_next)
    TextView mTextNext;

    /** 申请结果说明 */
    @BindView(R.id.tv_apply_describe)
    TextView tvApplyDescribe;

    /** 公司信息 */
    @BindView(R.id.tv_company_info)
    TextView tvCompanyInfo;

    /** 申请结果图片 */
    @BindView(R.id.image_quota_apply)
    ImageView mImageAuth;

    /** 申请结果第一行 */
    @BindView(R.id.text_quota_apply_first)
    TextView mTextAuthFirst;

    /** 用户ID */
    private String userId;

    /** 授信信息返回结果 */
    private UserCreditData.DataBean creditInfo;

    /**
     * Counts the polls sent so far. With a limit of 15 and a two-minute delay, polling ends about
     * 15 × 2 = 30 minutes after the first in-review answer.
     */
    private int retryCount = 0;

    /**
     * Set on the first failure or success answer, so the result texts and image are drawn only
     * once even if more answers arrive.
     */
    private boolean resultShown = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_quota_apply;
    }

    @Override
    public void initView() {
        //自定义状态栏
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
        mTextTitle.setText(R.string.title_quota_apply);
        mTextNext.setText(R.string.common_confirm);
    }

    @Override
    public void initData() {
        UserBean userBean = PreferenceHelper.getUser(BaseApplication.getInstance());
        if (userBean != null) {
            userId = userBean.getUserId();
        }
        showLoading();
        // false marks an automatic check, so an in-review answer schedules a poll instead of
        // showing a toast.
        presenter.loadUserCredit(userId, false);
    }

    @Override
    public void showUserCredit(UserCreditData userCreditData, boolean needShowError) {
        dismissLoading();
        if (StringUtils.isSameString(CommonConstants.successCode, userCreditData.getCode())) {
            creditInfo = userCreditData.getData();
            // States other than "10", "11" and "12" match no case and leave the screen unchanged.
            switch (creditInfo.getState()) {
                case "12":
                    // 12:授信审批失败
                    if (!resultShown) {
                        // Marked before drawing, so later answers with a result skip this block.
                        resultShown = true;
                        mTextNext.setText(R.string.common_confirm);
                        ImageLoader.getInstance().loadResource(this, mImageAuth, R.drawable.message_auth_failed);
                        mTextAuthFirst.setText(R.string.quota_apply_error_first);
                        tvApplyDescribe.setText(R.string.quota_apply_error_second);
                    }
                    break;
                case "11":
                    // 11:授信审批成功
                    if (!resultShown) {
                        resultShown = true;
                        mTextNext.setText(R.string.quota_apply_borrow);
                        ImageLoader.getInstance().loadResource(this, mImageAuth, R.drawable.quota_apply_success);
                        mTextAuthFirst.setText(R.string.quota_apply_success_first);
                        tvCompanyInfo.setVisibility(View.VISIBLE);
                        // Builds HTML so the amount and the rate show in red. The month rate is
                        // multiplied by 100 and shown as a percent with trailing zeros trimmed;
                        // for example, a rate of 0.006 shows as 0.6%.
                        String info = "获得<font color='#F14242'>" + NumberUtils.formatPriceString(creditInfo.getCreditLimit())
                                + "</font>元借款额度，最低月利率<font color='#F14242'>"
                                + NumberUtils.trimTrailingZeros(NumberUtils.multiplyToString(NumberUtils.parseDouble(creditInfo.getMonthRate()), 100.00)) + "%</font>";
                        // Html.fromHtml turns the font tags into colored spans for the TextView.
                        tvApplyDescribe.setText(Html.fromHtml(info));
                    }
                    break;
                case "10":
                    // 10:授信审批中
                    if (needShowError) {
                        // A manual check from the next button only shows this toast; it neither
                        // starts nor extends polling.
                        ToastUtils.getInstance().showToast(this, getResources().getString(R.string.quota_apply_toast));
                    } else {
                        if (retryCount >= 15) {
                            stopPolling();
                        } else {
                            // Each automatic in-review answer queues the next poll 2 × 60 × 1000 =
                            // 120000 ms later.
                            handler.postDelayed(statusPoller, 2 * 60 * 1000);
                        }
                    }
                    break;
            }
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, userCreditData.getCode())) {
            LoginActivity.start(this, "3");
        }
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder().initialize(appComponent).build().injectQuotaApplyActivity(this);
    }

    Handler handler = new Handler();

    Runnable statusPoller = new Runnable() {
        @Override
        public void run() {
            retryCount++;
            // Each poll shows the loading indicator; showUserCredit or onError2 dismisses it.
            showLoading();
            presenter.loadUserCredit(userId, false);
        }
    };

    @OnClick({
            R.id.left_image,
            R.id.text_next
    })
    public void onClick(View v) {
        if (!ClickFilter.isClickAllowed(v.getId())) return;
        int viewId = v.getId();
        if (viewId == R.id.left_image) {
            finish();
        } else if (viewId == R.id.text_next) {
            // There is no credit record before the first successful answer, so the button does
            // nothing until then.
            if (!StringUtils.isNotNull(creditInfo)) return;
            switch (creditInfo.getState()) {
                case "12":
                    // 12:授信审批失败
                    finish();
                    break;
                case "11":
                    // 11:授信审批成功
                    finish();
                    break;
                // During review, the button asks again with needShowError true, so the answer
                // shows a toast rather than queuing another poll.
                case "10":
                    // 10:授信审批中
                    presenter.loadUserCredit(userId, true);
                    break;
            }
        }
    }

    @Override
    public void onError2(String msg, Throwable throwable) {
        dismissLoading();
        CommonUtils.handleException(this, msg, throwable);
    }

    public void showLoading() {
        showLoading("");
    }

    @Override
    public void onFinish() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a queued poll so statusPoller does not call the presenter after the activity is
        // destroyed.
        stopPolling();
    }

    private void stopPolling() {
        handler.removeCallbacks(statusPoller);
    }

    /**
     * 额度申请页面跳转
     * @param context          上下文对象
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, QuotaApplyActivity.class);
        // MessageAuthActivity opens this screen after verification succeeds; it returns no result.
        context.startActivity(intent);
    }

}
