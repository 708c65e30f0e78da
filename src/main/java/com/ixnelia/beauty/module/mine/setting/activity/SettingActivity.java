/*
 * Settings screen that shows the app version and lets the user log out. getLayoutId, initView and
 * initData override BaseActivity hooks, and ButterKnife fills the view fields and routes taps on
 * the back image and the logout text into onClick. Logout is confirmed in a CommonDialog whose
 * right button runs logout. logout signs the analytics profile off, clears the "UserData"
 * preferences, posts a ClearEvent on the default EventBus, closes the screen and switches to the
 * system WebView.
 */
package com.ixnelia.beauty.module.mine.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.base.BaseActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.components.payload.ClearEvent;
import com.ixnelia.beauty.components.view.dialog.CommonDialog;
import com.ixnelia.beauty.util.AppInfoUtils;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    /**
     * 标题
     */
    @BindView(R.id.center_text)
    TextView centerText;
    /**
     * 退出登录
     */
    @BindView(R.id.text_next)
    TextView mTextNext;
    /**
     * 版本号
     */
    @BindView(R.id.text_setting_version)
    TextView mTextVersion;

    /**
     * This screen needs no presenter and no injected dependencies, so both hooks stay empty.
     */
    @Override
    public void setupPresenter() {

    }

    @Override
    protected void inject(AppComponent appComponent) {
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        // Makes the status and navigation bars white with dark status-bar icons so they stay
        // legible on the white background; fitsSystemWindows keeps the content clear of the system
        // bars.
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
        centerText.setText("设置");
    }

    @Override
    public void initData() {
        mTextVersion.setText(AppInfoUtils.getVersionName());
        mTextNext.setText(R.string.setting_logout);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.left_image, R.id.text_next})
    public void onClick(View view) {
        // Both buttons pass through ClickFilter by view id, on top of the debouncing already done
        // in the generated binding.
        if (ClickFilter.isClickAllowed(view.getId())) {
            switch (view.getId()) {
                case R.id.left_image:
                    finish();
                    break;
                // This tap only opens the confirmation dialog; logout runs only from the dialog's
                // right-button listener.
                case R.id.text_next:
                    //退出登录
                    new CommonDialog.Builder(this).setTitle("确定要退出？")
                            .setRightClickListener((View v) -> {
                                logout(v);
                            })
                            .show();
                    break;
            }
        }
    }


    /**
     * Ends the session in a fixed order: sign off the Umeng analytics profile, clear the
     * "UserData" preference store, post ClearEvent to any EventBus subscriber, then close this
     * screen.
     */
    private void logout(View v) {

        MobclickAgent.onProfileSignOff();

        PreferenceHelper.clearUserData("UserData", this);
        EventBus.getDefault().post(new ClearEvent());
        finish();
        //强制使用系统WebView
        QbSdk.forceSysWebView();
    }

}
