/*
 * Drives MainActivity's home tab against the seeded backend JSON. startMain launches MainActivity
 * through MainActivity.start from a plain host activity, waits until the navigation and recommend
 * lists and the banner pager are filled, and then forces a 720×1280 layout so view holders exist.
 * Tests compare item counts with the seed arrays, pull to refresh after adding an article, and tap
 * banners, icons, articles and the bell. next() reads the resulting Intent from the activity, or
 * else from the application.
 */
package com.ixnelia.beauty.module.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.ixnelia.beauty.MainLooper.pause;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.components.view.MyWebView;
import com.ixnelia.beauty.module.home.MainActivity;
import com.ixnelia.beauty.module.home.activity.InformationActivity;
import com.ixnelia.beauty.module.home.activity.MessageActivity;
import com.ixnelia.beauty.module.login.activity.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();


    /** Banners, icons and articles from the stand-in; a pull loads them again; each opens its page. */
    @Test
    public void homeShowsAndOpensTheStandInsContent() {
        MainActivity main = startMain();
        JSONArray information = backend.server.seed().getJSONArray("information");
        RecyclerView navigation = main.findViewById(R.id.home_recycler_navigation);
        RecyclerView recommend = main.findViewById(R.id.home_recycler_recommend);
        ViewGroup indicators = main.findViewById(R.id.lineIndicator);
        // There is one indicator per seeded banner.
        assertEquals(backend.server.seed().getJSONArray("banners").size(), indicators.getChildCount());
        assertEquals(backend.server.seed().getJSONArray("navigation").size(), navigation.getAdapter().getItemCount());
        assertEquals(information.size(), recommend.getAdapter().getItemCount());

        // The new article reuses the first article's image URL. The following drag goes from y 100
        // to 600, a 500 px pull down, after which the count should equal the seed size, one more
        // than before.
        information.add(new JSONObject().fluentPut("imageUrl", information.getJSONObject(0).get("imageUrl")).fluentPut("title", "新到的资讯"));
        View content = main.findViewById(R.id.refresh);
        touch(content, MotionEvent.ACTION_DOWN, 100);
        touch(content, MotionEvent.ACTION_MOVE, 600);
        touch(content, MotionEvent.ACTION_UP, 600);
        MainLooper.idleUntil(() -> recommend.getAdapter().getItemCount() == information.size());

        // the banner shown first is the third, which needs a user
        View pager = main.findViewById(R.id.viewPager);
        // A DOWN then UP at the same point is a tap on the banner currently shown.
        touch(pager, MotionEvent.ACTION_DOWN, 10);
        touch(pager, MotionEvent.ACTION_UP, 10);
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());

        // Laying out again after the refresh makes sure the rows are bound, since
        // findViewHolderForAdapterPosition returns null for positions not laid out.
        layout(main);
        navigation.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_item_navigation).performClick();
        Intent page = next(main);
        assertEquals(MyWebView.class.getName(), page.getComponent().getClassName());
        assertEquals(backend.server.seed().getJSONArray("navigation").getJSONObject(1).getString("httpUrl"), page.getStringExtra("url"));
        // Icon 0 opens LoginActivity while logged out, unlike icon 1, which opens its web page
        // directly.
        navigation.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_item_navigation).performClick();
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());

        recommend.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_recommend).performClick();
        Intent article = next(main);
        assertEquals(InformationActivity.class.getName(), article.getComponent().getClassName());
        InformationActivity shown = Robolectric.buildActivity(InformationActivity.class, article).setup().get();
        // texts gathers every TextView in the window, so the title is found whichever view shows
        // it.
        assertTrue(texts(shown.getWindow().getDecorView(), new StringBuilder()).contains(information.getJSONObject(0).getString("title")));
    }

    @Test
    public void navigationPageThatNeedsAUserAsksForLogin() {
        // needLogin is set on the third icon before startMain, so the loaded answer carries it.
        backend.server.seed().getJSONArray("navigation").getJSONObject(2).put("needLogin", 1);
        MainActivity main = startMain();
        RecyclerView navigation = main.findViewById(R.id.home_recycler_navigation);
        MainLooper.pause();
        navigation.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.layout_item_navigation).performClick();
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
    }

    /** The bell: login first when logged out; then the messages screen as its code has it. */
    @Test
    public void bellOpensMessages() {
        MainActivity main = startMain();
        main.findViewById(R.id.image_message).performClick();
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());

        // After logging in, a new MainActivity is built, because the earlier one was set up logged
        // out.
        backend.logIn("13800138000");
        main = startMain();
        pause();
        main.findViewById(R.id.image_message).performClick();
        Intent intent = next(main);
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        assertEquals("系统消息", ((TextView) messages.findViewById(R.id.center_text)).getText().toString());
        // With no messages, the no-data layout shows.
        assertEquals(View.VISIBLE, messages.findViewById(R.id.layout_no_data).getVisibility());
        // The right image reveals the "all read" control, and tapping that control hides it again.
        messages.findViewById(R.id.right_image).performClick();
        assertEquals(View.VISIBLE, messages.findViewById(R.id.tv_allread).getVisibility());
        // Pending main-looper work runs before the second click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        messages.findViewById(R.id.tv_allread).performClick();
        assertEquals(View.GONE, messages.findViewById(R.id.tv_allread).getVisibility());
    }

    private MainActivity startMain() {
        MainActivity.start(host(), "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView recommend = main.findViewById(R.id.home_recycler_recommend);
        RecyclerView navigation = main.findViewById(R.id.home_recycler_navigation);
        MainLooper.idleUntil(() -> navigation.getAdapter() != null && navigation.getAdapter().getItemCount() > 0
                && recommend.getAdapter().getItemCount() > 0 && main.findViewById(R.id.viewPager) != null);
        layout(main);
        return main;
    }

    private static Intent next(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // An Intent started through the application context is recorded on the application's
        // shadow, not the activity's.
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void layout(MainActivity main) {
        View v = main.getWindow().getDecorView();
        // A fixed EXACTLY 720×1280 pixel measure gives the RecyclerViews a size to lay rows into.
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 1280);
    }

    private static void touch(View v, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // x is fixed at 100, and the event time equals the down time.
        MotionEvent e = MotionEvent.obtain(now, now, action, 100, y, 0);
        v.dispatchTouchEvent(e);
        // The event goes back to the pool once dispatched.
        e.recycle();
    }

    private static String texts(View v, StringBuilder out) {
        // Subclasses of TextView, such as buttons, are included too.
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
        // Each level returns the whole builder so far, and the caller uses only the top-level
        // result.
        return out.toString();
    }

    private android.app.Activity host;

    /** The screen MainActivity.start is called from. */
    private android.app.Activity host() {
        // The host is kept in a field so startMain can read the Intent it recorded through
        // shadowOf(host).
        host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        return host;
    }
}
