/*
 * Shows an agreement page in a web view and forwards to the signature screen. start packs url,
 * name, type, tagSendSms and orderId into the intent. initView reads them back and titles the page
 * with name; type, smsTag and orderId are kept only to pass on to AutographActivity when the next
 * button is tapped. The page is loaded in onResume, and both the back arrow and the hardware back
 * key step back through web history before closing the screen.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.base.BaseActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.components.view.X5WebView;
import com.ixnelia.beauty.util.ClickFilter;
import com.tencent.smtt.sdk.WebSettings;

public class AgreementConfirmActivity extends BaseActivity {
    /**
     * The url loaded on the previous onResume; it starts null, so the first resume always takes
     * the loadUrl branch.
     */
    String lastUrl;
    private String url;
    private String type, smsTag, orderId;
    @BindView(R.id.web_view_common)
    X5WebView webView;
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.text_next)
    TextView tvNext;

    @Override
    protected void inject(AppComponent appComponent) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement_confirm;
    }

    @Override
    public void initView() {
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
        tvNext.setText(R.string.agreement_confirm_next);

        url = getIntent().getStringExtra("url");
        String name = getIntent().getStringExtra("name");
        type = getIntent().getStringExtra("type");
        smsTag = getIntent().getStringExtra("tagSendSms");
        orderId = getIntent().getStringExtra("orderId");
        centerText.setText(name);

        WebSettings webSettings = webView.getSettings();
        // Wide viewport together with overview mode makes the web view lay the page out at its
        // declared width and zoom out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupPresenter() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reload when returning to the same page, otherwise load the new URL
        if (url.equals(lastUrl)) {
            webView.reload();
        } else {
            webView.loadUrl(url);
        }
        lastUrl = url;
    }

    /**
     * The extra keys here must match those read in initView; the smsTag argument travels under the
     * key tagSendSms, which AutographActivity also reads.
     */
    public static void start(Context context, String url, String name, String type, String smsTag, String orderId) {
        Intent intent = new Intent(context, AgreementConfirmActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("name", name);
        intent.putExtra("type", type);
        intent.putExtra("tagSendSms", smsTag);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @OnClick({R.id.left_image,R.id.left_image1, R.id.text_next})
    public void onViewClicked(View view) {
        // Every branch runs only when ClickFilter.isClickAllowed accepts this view id.
        if (ClickFilter.isClickAllowed(view.getId())) {
            switch (view.getId()) {
                // left_image1 always closes the screen, while left_image first walks back through
                // the web history.
                case R.id.left_image1:
                    finish();
                    break;
                case R.id.left_image:
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                    break;
                case R.id.text_next:
                    AutographActivity.start(AgreementConfirmActivity.this, type, smsTag, orderId);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true in both branches, so the default handling never also
        // finishes the activity; other keys fall through to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
