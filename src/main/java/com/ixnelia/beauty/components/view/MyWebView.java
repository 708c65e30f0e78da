/*
 * Screen that shows a web page under a title bar. start packs the address and title into the
 * Intent extras "url" and "title", initView wires the views, the back button and the WebView
 * settings, and initData reads those extras back to set the title and load the page. The screen
 * uses no presenter or injected component, so those hooks stay empty.
 */
package com.ixnelia.beauty.components.view;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.base.BaseActivity;
import com.ixnelia.beauty.base.component.AppComponent;

/**
 * 网页界面：标题栏加 WebView，打开传入的网址
 */
public class MyWebView extends BaseActivity {

    private TextView mTextTitle;
    private WebView webView;

    /**
     * @param url   要打开的网址
     * @param title 标题栏文字
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, MyWebView.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).navigationBarColor(R.color.white).init();
        mTextTitle = findViewById(R.id.center_text);
        webView = findViewById(R.id.web_view);
        findViewById(R.id.left_image).setOnClickListener(v -> finish());

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 页面内的链接仍在本界面打开
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        mTextTitle.setText(getIntent().getStringExtra("title"));
        // The extra keys read here must match the ones start writes, or the title and the address
        // come back null.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void setupPresenter() {
    }

    @Override
    protected void inject(AppComponent appComponent) {
    }
}
