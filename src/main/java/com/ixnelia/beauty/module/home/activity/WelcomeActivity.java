/*
 * Decides where the app goes at launch. initData first forwards the first path segment of any
 * launch URI to MainActivity as "pid". It then opens the splash guide if that is still pending, or
 * asks GuidancePresenter for guidance with the stored user id. onGuidanceLoaded shows the returned
 * ad through SplashView when it has an image. Every other outcome, including dismissal of the ad,
 * ends in finishGuidance, which opens MainActivity and closes this screen.
 */
package com.ixnelia.beauty.module.home.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.base.BaseRVActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.components.view.MyWebView;
import com.ixnelia.beauty.components.view.SplashView;
import com.ixnelia.beauty.module.home.MainActivity;
import com.ixnelia.beauty.module.home.contract.GuidanceContract;
import com.ixnelia.beauty.module.home.presenter.GuidancePresenter;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.network.bean.GuidanceData;
import com.ixnelia.beauty.network.bean.UserBean;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.PreferenceHelper;

public class WelcomeActivity extends BaseRVActivity<GuidancePresenter> implements GuidanceContract.WelcomeView{

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.transparent).transparentNavigationBar().init();
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder()
                .initialize(appComponent)
                .build()
                .injectWelcomeActivity(this);
    }

    /**
     * An error only dismisses loading and reports through CommonUtils.handleException; no
     * navigation follows from here.
     */
    @Override
    public void onError2(String msg, Throwable throwable) {
        dismissLoading();
        CommonUtils.handleException(this, msg, throwable);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // For a URI whose path is /123/x, pid is "123"; the path needs at least one segment.
            // initData continues after this start, so the guide or guidance branch below still
            // runs.
            if (getIntent().getData() != null) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("pid", getIntent().getData().getPathSegments().get(0));
                startActivity(intent);
            }
        }
        UserBean bean = PreferenceHelper.getUser(this);
        // Defaults to an empty string, so loadGuidance receives "" rather than null when no user
        // is stored.
        String userId = "";
        if (bean != null) {
            userId = bean.getUserId();
        }
        // While the guide has not been shown, SplashActivity opens with isAbout false; otherwise
        // guidance is requested.
        if (PreferenceHelper.isSplashPending(this)) {
            SplashActivity.start(this,false);
            finish();
        } else {
            // The presenter is supplied by the Dagger injection in inject.
            presenter.loadGuidance(userId);
        }
    }

    public void showAd(final GuidanceData.DataBean dataBean) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one skips the ad.
        if(!TextUtils.isEmpty(dataBean.getImgUrl())){
            SplashView.show(this, 3, dataBean, new SplashView.AdListener() {
                @Override
                public void onAdDismissed(boolean timeOver) {
                    finishGuidance();
                }

                @Override
                public void onAdClick() {
                    // A click on an ad with an empty link is ignored in this callback.
                    if(!TextUtils.isEmpty(dataBean.getHttpUrl())){
                        // MainActivity is started and this screen finished first, so the web page
                        // or login screen opens on top of MainActivity.
                        finishGuidance();
                        UserBean bean = PreferenceHelper.getUser(WelcomeActivity.this);
                        // A link containing "userId" gets the stored id appended to its end, for
                        // example a link ending in "userId=" plus id 42 gives "userId=42". With no
                        // stored user, login opens instead.
                        if (dataBean.getHttpUrl().contains("userId")) {
                            if (bean != null) {
                                String userId = bean.getUserId();
                                MyWebView.start(WelcomeActivity.this, dataBean.getHttpUrl() + userId, dataBean.getTitle());
                            } else {
                                LoginActivity.start(WelcomeActivity.this, "1");
                            }
                        } else {
                            MyWebView.start(WelcomeActivity.this, dataBean.getHttpUrl(), dataBean.getTitle());
                        }
                    }

                }
            });
        }else{
            finishGuidance();
        }
    }

    @Override
    public void finishGuidance(){
        MainActivity.start(this, "");
        finish();
    }

    @Override
    public void onGuidanceLoaded(GuidanceData data) {
        // equals is called on the constant, so a null response code falls through to
        // finishGuidance rather than throwing.
        if (CommonConstants.successCode.equals(data.getCode())) {
            if(data.getData()!=null){
                showAd(data.getData());
            }else{
                finishGuidance();
            }
        } else {
            finishGuidance();
        }
    }
}
