package com.ixnelia.beauty.module.mine.authen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.BaseApplication;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.network.api.BeautyApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The carrier step: the stand-in's H5 page in the screen's web view, its form sent as the page
 * sends it, and the page's call of wx.actionFromJs.
 */
@RunWith(RobolectricTestRunner.class)
public class OperatorCertifiedActivityTest {

    private static final String JPEG = "/9j/4AAQSkZJRgABAQ==";

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void h5FormThenActionFromJsOpensBasicInfo() throws Exception {
        String userId = Screens.logIn(backend, "13800138000");
        // ID card and liveness done, as the steps before leave them
        BeautyApi api = BaseApplication.getInstance().getApiClient().getApiService();
        api.submitIdCardInfo(userId, "张三", "440305199003151236", "深圳市公安局南山分局", "19900315", "汉", "1",
                "广东省深圳市南山区科技园1号", "20150101", "20350101", JPEG, JPEG).toBlocking().first();
        api.verifyIdCard(JPEG, JPEG, JPEG, JPEG, userId).toBlocking().first();
        api.submitProtobuf(JPEG, userId).toBlocking().first();
        Screens.refreshStatus(userId);
        OperatorCertifiedActivity screen = Screens.open(OperatorCertifiedActivity.class, from -> OperatorCertifiedActivity.start(from, "1"));

        com.tencent.smtt.sdk.WebView x5 = screen.findViewById(R.id.web_view_operator);
        ShadowWebView page = shadowOf((WebView) x5.getView());
        MainLooper.idleUntil(() -> page.getLastLoadedUrl() != null);
        String url = page.getLastLoadedUrl();
        assertTrue(url, url.startsWith(backend.server.url() + "h5/operator.html?sid="));
        // the page's form, sent as the user submits it
        try (Response answer = new OkHttpClient().newCall(new Request.Builder().url(backend.server.url() + "h5/operator-submit.html")
                .post(new FormBody.Builder().add("sid", url.substring(url.indexOf("sid=") + 4))
                        .add("phone", "13800138000").add("password", "123456").build()).build()).execute()) {
            assertTrue(answer.body().string().contains("window.wx.actionFromJs(1)"));
        }
        // the answer page's script calls the object the screen registered as "wx"
        Object wx = page.getJavascriptInterface("wx");
        wx.getClass().getMethod("actionFromJs", int.class).invoke(wx, 1);
        Screens.opened(screen, BaseMessageActivity.class);
        assertEquals("运营商认证中", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
