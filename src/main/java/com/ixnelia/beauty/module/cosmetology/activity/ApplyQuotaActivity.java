/*
 * Lets a signed-in user refresh their status and routes them on by the answer. initData takes the
 * user id from the stored user and returnType from the intent. Tapping next shows a loading dialog
 * and asks the injected RefreshUserStatusPresenter to refresh that id. The answer arrives in
 * showUserStatic or, on failure, in onError2, and both dismiss the loading dialog first.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.base.BaseRVActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.module.cosmetology.contract.UserStaticContract;
import com.ixnelia.beauty.module.cosmetology.presenter.RefreshUserStatusPresenter;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.network.bean.UserBean;
import com.ixnelia.beauty.network.bean.UserStaticBean;
import com.ixnelia.beauty.network.bean.UserStaticData;
import com.ixnelia.beauty.util.AuthRouter;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;

public class ApplyQuotaActivity extends BaseRVActivity<RefreshUserStatusPresenter> implements
    UserStaticContract.UserStaticView {
    @BindView(R.id.center_text)
    TextView mTextTitle;
    private String userId, returnType;

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder().initialize(appComponent).build().injectApplyQuotaActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_quota;
    }

    @Override
    public void initView() {
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
        mTextTitle.setText(R.string.title_apply_quota);
    }

    @Override
    public void initData() {
        // If no user is stored, userId stays null, and that null is what the next tap sends to the
        // presenter.
        UserBean user = PreferenceHelper.getUser(this);
        if (StringUtils.isNotNull(user)) {
            this.userId = user.getUserId();
        }
        returnType = getIntent().getStringExtra("returnType");
    }

    @OnClick({R.id.left_image, R.id.text_next})
    public void onClick(View view) {
        if (ClickFilter.isClickAllowed(view.getId())) {
            switch (view.getId()) {
                case R.id.left_image:
                    finish();
                    break;
                case R.id.text_next:
                    showLoading();
                    presenter.refreshUserStatus(userId);
                    break;
            }
        }
    }

    @Override
    public void showUserStatic(UserStaticData data) {
        dismissLoading();
        // There are three outcomes. Success with data saves it, routes by auth status with
        // returnType and closes this screen. Success without data shows a toast and stays. The
        // expired code opens LoginActivity with "3". Any other code only removes the loading
        // dialog.
        if (StringUtils.isSameString(CommonConstants.successCode, data.getCode())) {
            UserStaticBean userStaticBean = data.getData();
            if (StringUtils.isNotNull(userStaticBean)) {
                PreferenceHelper.saveUserStatic(this, userStaticBean);
                AuthRouter.routeByAuthStatus(this, userStaticBean,returnType);
                // Finishing after routing keeps this screen off the back stack behind the next
                // step.
                finish();
            } else {
                ToastUtils.getInstance().showToast(this, "获取认证信息失败");
            }
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, data.getCode())) {
            LoginActivity.start(this, "3");
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onError2(String msg, Throwable throwable) {
        dismissLoading();
        CommonUtils.handleException(ApplyQuotaActivity.this, msg, throwable);
    }

    /**
     * No-argument overload used by onClick; it shows the loading dialog with an empty message.
     */
    public void showLoading() {
        showLoading("");
    }

    /**
     * returnType is handed on unchanged to AuthRouter.routeByAuthStatus once the status is loaded.
     */
    public static void start(Context context,String returnType) {
        Intent intent = new Intent(context, ApplyQuotaActivity.class);
        intent.putExtra("returnType",returnType);
        context.startActivity(intent);
    }
}
