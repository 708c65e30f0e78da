/*
 * With the guide marked as shown, WelcomeActivity shows an ad image. Waiting 4 s leads to
 * MainActivity. A tap while logged out starts LoginActivity after MainActivity. A tap once logged
 * in starts MyWebView with the seeded guidance httpUrl plus the user id, after MainActivity.
 * showAd builds a fresh WelcomeActivity for each case and waits for the ad image view.
 */
package com.ixnelia.beauty.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.components.view.MyWebView;
import com.ixnelia.beauty.module.home.MainActivity;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.network.bean.UserBean;
import com.ixnelia.beauty.util.PreferenceHelper;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private final Context context = RuntimeEnvironment.getApplication();

    /** Later runs: the stand-in's ad, then Home when it ends; a tap opens its page, or login first. */
    @Test
    public void adLeadsToHomeOrItsPage() {
        // This marks the guide as seen, so WelcomeActivity shows the ad instead of starting
        // SplashActivity.
        PreferenceHelper.setSplashShown(context);
        WelcomeActivity welcome = showAd();
        // Four seconds of looper time lets the ad's timer run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        welcome = showAd();
        welcome.findViewById(R.id.image_splash_ad).performClick();
        // the latest start comes first
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        // The login only affects screens built afterwards, so a new WelcomeActivity is built.
        UserBean user = backend.logIn("13800138000");
        welcome = showAd();
        welcome.findViewById(R.id.image_splash_ad).performClick();
        Intent page = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MyWebView.class.getName(), page.getComponent().getClassName());
        // The page URL is the guidance httpUrl with the user id appended directly, with no
        // separator.
        assertEquals(backend.server.seed().getJSONObject("guidance").getString("httpUrl") + user.getUserId(), page.getStringExtra("url"));
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    private WelcomeActivity showAd() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The ad image view may appear only after later main-looper work, so the test waits for it
        // to exist.
        MainLooper.idleUntil(() -> welcome.findViewById(R.id.image_splash_ad) != null);
        return welcome;
    }
}
