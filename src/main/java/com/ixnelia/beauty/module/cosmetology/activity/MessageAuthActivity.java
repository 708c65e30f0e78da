/*
 * Waits for the signed-in user's operator verification to finish and moves on to the quota
 * application when it succeeds. initData loads the user's status through the presenter.
 * showUserStaticInfo reads the operator status and opens QuotaApplyActivity on success. While the
 * status shows verification still running, it posts statusPoller on the shared Handler to ask
 * again every 30 seconds, up to 30 times. On failure the texts and image switch to a retry state,
 * and the next button then reopens OperatorCertifiedActivity; onDestroy removes any queued poll.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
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
import com.ixnelia.beauty.module.cosmetology.contract.UserStaticInfoContract;
import com.ixnelia.beauty.module.cosmetology.presenter.UserStaticPresenter;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.module.mine.authen.activity.OperatorCertifiedActivity;
import com.ixnelia.beauty.network.bean.UserBean;
import com.ixnelia.beauty.network.bean.UserStaticBean;
import com.ixnelia.beauty.network.bean.UserStaticData;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.ImageLoader;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;
import com.ixnelia.beauty.config.CommonConstants;

public class MessageAuthActivity extends BaseRVActivity<UserStaticPresenter> implements UserStaticInfoContract.UserStaticInfoView {

    /** 标题文字 */
    @BindView(R.id.center_text)
    TextView mTextTitle;

    /** 下一步 */
    @BindView(R.id.text_next)
    TextView mTextNext;

    /** 认证状态图片 */
    @BindView(R.id.image_msg_auth)
    ImageView mImageAuth;

    /** 认证状态第一行 */
    @BindView(R.id.text_msg_auth_first)
    TextView mTextAuthFirst;

    /** 认证状态第二行 */
    @BindView(R.id.text_msg_auth_second)
    TextView mTextAuthSecond;

    /** 提交后返回类型 */
    private String returnType;

    /** 用户ID */
    private String userId;

    /** 用户状态 */
    private UserStaticBean userStatus;

    /**
     * Counts the polls statusPoller has sent; showUserStaticInfo stops scheduling at 30, so with a
     * 30-second delay polling lasts about 30 × 30 s = 15 minutes.
     */
    private int retryCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_auth;
    }

    @Override
    public void initView() {
        //自定义状态栏
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
        mTextTitle.setText(R.string.title_message_auth);
        mTextNext.setText(R.string.message_auth_refresh);
    }

    @Override
    public void initData() {
        // Only passed on to OperatorCertifiedActivity when the user retries verification.
        returnType = getIntent().getStringExtra("returnType");

        // Holds the cached status until the server's answer replaces it in showUserStaticInfo.
        userStatus = PreferenceHelper.getUserStatic(this);
        UserBean userBean = PreferenceHelper.getUser(BaseApplication.getInstance());
        if (userBean != null) {
            userId = userBean.getUserId();
        }
        // If no user is stored, userId stays null and the request is still sent with it.
        showLoading();
        presenter.loadUserStatic(userId);
    }

    @Override
    public void showUserStaticInfo(UserStaticData userStaticData) {
        dismissLoading();
        if (StringUtils.isSameString(CommonConstants.successCode, userStaticData.getCode())) {
            userStatus = userStaticData.getData();
            // getAuthStatus maps the operator status to 1, 2 or -1.
            int status = getAuthStatus(userStatus);
            // Any -1 shows the failure state. The retry text this puts on the next button is what
            // onClick compares against to choose between retrying and showing a toast.
            if (status != -1) {
                switch (status) {
                    case 1:
                        // 认证成功
                        QuotaApplyActivity.start(this);
                        // Closes this screen so going back from QuotaApplyActivity does not land
                        // on it.
                        finish();
                        break;
                    case 2:
                        // 认证中
                        if (retryCount >= 30) {
                            // After 30 polls no new poll is queued, and the screen stays in its
                            // waiting state.
                            stopPolling();
                        } else {
                            // Each still-running answer queues exactly one next poll. Its run
                            // increments retryCount and requests again, and that answer comes back
                            // here.
                            handler.postDelayed(statusPoller, 30 * 1000);
                        }
                        break;
                }
            } else {
                // 认证失败
                mTextNext.setText(R.string.message_auth_again);
                ImageLoader.getInstance().loadResource(this, mImageAuth, R.drawable.message_auth_failed);
                mTextAuthFirst.setText(R.string.message_auth_error);
                mTextAuthSecond.setText(R.string.message_auth_again_tip);
            }
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, userStaticData.getCode())) {
            // Codes other than success and expired leave the screen unchanged.
            LoginActivity.start(this, "3");
        }
    }

    /**
     * 根据用户状态 判断认证状态
     * @param userStaticBean  用户状态对象
     */
    private int getAuthStatus(UserStaticBean userStaticBean) {
        // For example, operator status 1 gives 1 and 2 gives 2; any other value, such as 0 or 3,
        // gives -1, which showUserStaticInfo shows as a failure.
        if (userStaticBean.getOperatorStatus() != 1 && userStaticBean.getOperatorStatus() != 2) {
            return -1;
        }
        return userStaticBean.getOperatorStatus() == 1 ? 1 : 2;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder().initialize(appComponent).build().injectMessageAuthActivity(this);
    }

    /**
     * Created with the activity, so statusPoller runs on the looper of the thread that built it.
     */
    Handler handler = new Handler();

    Runnable statusPoller = new Runnable() {
        @Override
        public void run() {
            // The count goes up before the request is sent, so retryCount always equals the number
            // of polls sent.
            retryCount++;
            presenter.loadUserStatic(userId);
        }
    };

    @OnClick({
            R.id.left_image,
            R.id.text_next,
    })
    public void onClick(View v) {
        if (!ClickFilter.isClickAllowed(v.getId())) return;
        int viewId = v.getId();
        if (viewId == R.id.left_image) {
            finish();
        } else if (viewId == R.id.text_next) {
            // The trimmed button text equals message_auth_again only after a failure answer.
            // Otherwise the message_auth_toast string is shown and nothing else happens.
            if (StringUtils.isSameString(mTextNext.getText().toString().trim(), getResources().getString(R.string.message_auth_again))) {
                OperatorCertifiedActivity.start(this, returnType);
                // Closes this screen so going back from OperatorCertifiedActivity does not return
                // to the failure state.
                finish();
            } else {
                ToastUtils.getInstance().showToast(this, getResources().getString(R.string.message_auth_toast));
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
     * 信息验证页面跳转
     * @param context          上下文对象
     * @param returnType       提交后返回类型
     */
    public static void start(Context context, String returnType) {
        Intent intent = new Intent(context, MessageAuthActivity.class);
        intent.putExtra("returnType", returnType);
        context.startActivity(intent);
    }

}
