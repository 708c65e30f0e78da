/*
 * Exercises LoginActivity under Robolectric with the BackendRule server: input checks and SMS
 * login started from MainActivity's Stage tab, the two clickable agreement links, and the redirect
 * to login once the stored session has been replaced by a newer login. Results are read from the
 * latest toast: tapLogin returns it right after the click, for checks needing no server reply, and
 * tapLoginAndWait clears toasts first and waits for a new one, for checks that do. Intents come
 * from Robolectric's record of started activities and are then built into real activities with
 * buildActivity.
 */
package com.ixnelia.beauty.module.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ixnelia.beauty.MainLooper.pause;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.BaseApplication;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.components.view.MyWebView;
import com.ixnelia.beauty.config.AppFlags;
import com.ixnelia.beauty.config.WebUrls;
import com.ixnelia.beauty.module.cosmetology.fragment.BeautyStageFragment;
import com.ixnelia.beauty.module.home.MainActivity;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.util.PreferenceHelper;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private final Context context = RuntimeEnvironment.getApplication();

    /** Asked from the Stage tab: each missing input shows its message, a wrong code the stand-in's, a right code opens Stage. */
    @Test
    public void smsLoginFromStageTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("notification", "")).setup().get();
        // The test waits for the Stage tab to become visible before clicking it.
        MainLooper.idleUntil(() -> main.findViewById(R.id.layout_menu_stage).getVisibility() == android.view.View.VISIBLE);
        main.findViewById(R.id.layout_menu_stage).performClick();
        // With no user stored, tapping Stage starts LoginActivity; that intent is built into the
        // login screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        EditText phone = login.findViewById(R.id.text_login_phone);
        EditText code = login.findViewById(R.id.text_login_code);

        // Checks come in order: empty phone, then a malformed one (12345 has five digits), then a
        // missing code, each message shown during the click itself.
        assertEquals("请输入手机号码", tapLogin(login));
        phone.setText("12345");
        assertEquals("手机号格式不正确", tapLogin(login));
        phone.setText("13800138000");
        assertEquals("请输入验证码", tapLogin(login));
        pause();
        // Requesting a code makes the server record an SMS for the phone, read back with lastSms.
        login.findViewById(R.id.text_login_get_code).performClick();
        MainLooper.idleUntil(() -> backend.server.lastSms("13800138000") != null);
        String sms = backend.server.lastSms("13800138000");
        code.setText(sms);
        pause();
        // The agreement row toggles: the first tap unchecks it to get the missing-agreement
        // message, the second checks it again.
        login.findViewById(R.id.layout_login_agreement).performClick();
        assertEquals("请同意相关协议", tapLogin(login));
        pause();
        login.findViewById(R.id.layout_login_agreement).performClick();

        // A wrong code is any value other than the sent one: 000000, or 111111 if the sent code
        // happens to be 000000.
        code.setText(sms.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", tapLoginAndWait(login));
        code.setText(sms);
        // Success finishes LoginActivity, stores the user with this phone, and leaves MainActivity
        // on the Stage tab with a visible BeautyStageFragment.
        assertEquals("登录成功", tapLoginAndWait(login));
        assertTrue(login.isFinishing());
        assertEquals("13800138000", PreferenceHelper.getUser(context).getPhone());
        assertTrue(main.findViewById(R.id.layout_menu_stage).isSelected());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BeautyStageFragment && f.isVisible()));
    }

    /** The two links in the agreement line open their pages. */
    @Test
    public void agreementLinksOpenTheirPages() {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        LoginActivity.start(host, "1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView agreement = login.findViewById(R.id.text_login_agreement);
        Spanned text = (Spanned) agreement.getText();
        // The paired urls and titles arrays assume the links come back in the order they appear in
        // the text.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        String[] urls = {WebUrls.USER_AGREEMENT_URL, WebUrls.INFO_AUTH_AGREEMENT_URL};
        String[] titles = {"《用户服务协议》", "《信息授权协议》"};
        assertEquals(2, links.length);
        for (int i = 0; i < 2; i++) {
            assertEquals(titles[i], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            // Clicking a span directly starts MyWebView with the page address in the url extra.
            links[i].onClick(agreement);
            Intent page = shadowOf(login).getNextStartedActivity();
            assertEquals(MyWebView.class.getName(), page.getComponent().getClassName());
            assertEquals(urls[i], page.getStringExtra("url"));
        }
    }

    /** A call answered with the expired code opens login in its expired mode once, which clears the user. */
    @Test
    public void expiredSessionOpensLoginOnce() {
        // a fresh start of the app: no expired-mode login open yet (the flag outlives other tests' screens)
        AppFlags.isLoginOpen = false;
        BeautyApi api = BaseApplication.getInstance().getApiClient().getApiService();
        // Logs in and stores the user; the blocking code request and login below run straight
        // through the API without any screen.
        backend.logIn("13800138000");
        // a login elsewhere ends the stored session
        api.getValidateCode("13800138000", "1").toBlocking().first();
        api.login("13800138000", backend.server.lastSms("13800138000"), "1").toBlocking().first();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("notification", "")).setup().get();
        main.findViewById(R.id.layout_menu_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The bank row makes a call with the old session, and its expired answer starts
        // LoginActivity.
        main.findViewById(R.id.layout_bank).performClick();
        MainLooper.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent first = shadowOf(main).getNextStartedActivity();
        pause();
        // A second tap gets the same expired answer, but with the login already open no further
        // screen may start, as the null check asserts.
        main.findViewById(R.id.layout_bank).performClick();
        // the second answer has time to come in
        pause();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), first.getComponent().getClassName());
        // The login intent carries returnType 3, and only after that screen is set up is the
        // stored user expected to be gone and MainActivity on its Home tab.
        assertEquals("3", first.getStringExtra("returnType"));
        org.robolectric.android.controller.ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, first).setup();
        assertNull(PreferenceHelper.getUser(context));
        assertTrue(main.findViewById(R.id.layout_menu_home).isSelected());
        login.destroy();
    }

    /**
     * Returns the latest toast without waiting, so it only suits messages shown during the click;
     * if the click shows none, an earlier toast comes back.
     */
    private static String tapLogin(LoginActivity login) {
        pause();
        login.findViewById(R.id.tv_login).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Clearing toasts first makes a null toast mean no reply yet, so the returned text is the one
     * this tap caused.
     */
    private static String tapLoginAndWait(LoginActivity login) {
        ShadowToast.reset();
        tapLogin(login);
        MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
