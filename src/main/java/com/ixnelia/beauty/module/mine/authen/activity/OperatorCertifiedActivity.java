/*
 * Runs operator authorization inside an embedded web page. initData exposes this activity to the
 * page's JavaScript as "wx", installs the web client, shows loading and asks the presenter for the
 * page address. showOperator loads that address or handles the expired and error codes.
 * onPageFinished hides the loading indicator, and the page signals completion through
 * actionFromJs. Back navigation steps through web history before the screen closes, and onDestroy
 * reports the time spent on the screen to analytics.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.base.BaseRVActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.components.payload.PlaceholderEvent;
import com.ixnelia.beauty.components.view.X5WebView;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.module.mine.authen.contract.OperatorContract;
import com.ixnelia.beauty.module.mine.authen.presenter.OperatorPresenter;
import com.ixnelia.beauty.network.bean.OperatorData;
import com.ixnelia.beauty.network.bean.UserBean;
import com.ixnelia.beauty.network.bean.UserStaticBean;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.LogUtils;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the operator contract's View2: the presenter answers through showOperator, onError2 and
 * onFinish.
 */
public class OperatorCertifiedActivity extends BaseRVActivity<OperatorPresenter> implements OperatorContract.View2{

    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.web_view_operator)
    X5WebView webview;
    /**
     * Filled from the stored user in initView, before initData sends it to the presenter. It stays
     * null when no user is saved.
     */
    private String userId;
    /**
     * Passed on to BaseMessageActivity when the page reports completion.
     */
    private String returnType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_certified_operator;
    }

    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.white)
                .init();
        centerText.setText(R.string.title_operator);
        UserBean userBean = PreferenceHelper.getUser(this);
        if (userBean != null) {
            userId = userBean.getUserId();
        }
        MobclickAgent.onEvent(OperatorCertifiedActivity.this, "certifiedOperator");
    }

    @Override
    public void initData() {
        returnType = getIntent().getStringExtra("returnType");
        // The page reaches actionFromJs through this "wx" interface name.
        webview.addJavascriptInterface(this, "wx");
        webview.setWebViewClient(new CertifiedWebViewClient());
        // This indicator is dismissed by onPageFinished, by the no-data branch of showOperator, or
        // by onError2.
        showLoading("");
        presenter.loadOperatorUrl(userId);
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder()
                .initialize(appComponent)
                .build()
                .injectOperatorCertifiedActivity(this);
    }

    @Override
    public void showOperator(OperatorData operatorData) {
        // The success code loads the returned redirect address, the expired code goes to login,
        // and any other code shows the message and closes the screen.
        if (StringUtils.isSameString(CommonConstants.successCode, operatorData.getCode())) {
            if (operatorData.getData() != null) {
                webview.loadUrl(operatorData.getData().getRedirectUrl());
            } else {
                // With no data there is no page to load, so the indicator is dismissed here
                // instead of by onPageFinished.
                dismissLoading();
            }
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, operatorData.getCode())) {
            LoginActivity.start(OperatorCertifiedActivity.this, "3");
        } else {
            LogUtils.logDebug("dbg--------------1111");
            ToastUtils.getInstance().showToast(this, operatorData.getMsg());
            finish();
        }
    }

    @Override
    public void onError2(String msg, Throwable throwable) {
        dismissLoading();
        CommonUtils.handleException(this, msg, throwable);
    }

    @Override
    public void onFinish() {

    }

    public static void start(Context context, String returnType) {
        Intent intent = new Intent(context, OperatorCertifiedActivity.class);
        intent.putExtra("returnType",returnType);
        context.startActivity(intent);
    }

    @OnClick({R.id.left_image})
    public void onClick(View view) {
        if (ClickFilter.isClickAllowed(view.getId())) {
            if (view.getId() == R.id.left_image) {
                // The back image walks back through the page history and closes the screen only
                // when there is none.
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
            }
        }
    }

    /**
     * Called from the page's JavaScript once the operator authorization is submitted.
     */
    @JavascriptInterface
    public void actionFromJs(int job) {
        // The bridge call may not arrive on the UI thread, so the work is posted there because it
        // starts activities, shows a toast and finishes.
        OperatorCertifiedActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.logDebug("dbg--------------333-" + job);
                UserStaticBean staticBean = PreferenceHelper.getUserStatic(OperatorCertifiedActivity.this);
                EventBus.getDefault().post(new PlaceholderEvent());
                // BaseMessageActivity opens only when the stored user status is neither 1 nor 2.
                // For example, status 0 opens it and status 2 skips it.
                if (staticBean.getUserStatus() != 1 && staticBean.getUserStatus() != 2) {
                    BaseMessageActivity.start(OperatorCertifiedActivity.this,returnType);
                }
                ToastUtils.getInstance().showToast(OperatorCertifiedActivity.this, "运营商认证中");
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, following the same history-first rule as the back
        // image.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class CertifiedWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Any address that does not start with http: or https: is handed to an external app
            // through ACTION_VIEW. If no app can handle it, it is only logged. Returning true
            // stops the web view from loading it.
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    LogUtils.logDebug("no handler for " + url);
                }
                return true;
            } else {
                webView.loadUrl(url);
                return false;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Hides the indicator shown in initData once a page has loaded.
            OperatorCertifiedActivity.this.dismissLoading();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The stay duration is sent with the userId as the "timeOperator" event value.
        Map<String,String> param = new HashMap<>();
        param.put("userId",userId);
        MobclickAgent.onEventValue(this,"timeOperator",param,getStayDuration());
    }
}
