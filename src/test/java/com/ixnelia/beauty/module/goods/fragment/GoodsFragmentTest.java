/*
 * Drives MainActivity's goods tab against the seeded backend. hostGoods sets the hiddenReceive
 * property, opens the goods tab and waits until the category list and the first page's goods list
 * both have rows. The tests then tap categories, pull the refresh layouts up or down, stop and
 * restart the server, or change the seeded categories. fragment and list reach each category's
 * page through the ViewPager's adapter. pull builds a drag gesture, and settle and frame advance
 * the main looper 100 ms so views lay out. clearSetting removes the property after each test.
 */
package com.ixnelia.beauty.module.goods.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.module.home.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

/**
 * The goods tab (categories) and a category's goods, in MainActivity. The update answer with
 * hiddenReceive 0 (the stand-in's setting beauty.hiddenReceive) hides the stage tab and shows the
 * goods tab for the manifest's channel "xmzb".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GoodsFragmentTest {

    /**
     * backend.server's seed() JSON is what the tests edit, either before the screen loads or while
     * it is shown, to change what the next request answers.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void categoriesShowAndATapSwitchesTheList() throws Exception {
        GoodsFragment goods = hostGoods();
        RecyclerView kinds = goods.getView().findViewById(R.id.goods_recycler);
        assertEquals("商城", ((TextView) goods.getView().findViewById(R.id.center_text)).getText().toString());
        // The seeded kinds hold four categories, so four rows, and the pager starts on page 0.
        assertEquals(4, kinds.getAdapter().getItemCount());
        assertEquals("面部护理", title(kinds, 0));
        assertEquals("美体塑形", title(kinds, 1));
        ViewPager pager = goods.getView().findViewById(R.id.view_pager);
        assertEquals(0, pager.getCurrentItem());

        // Row 2 is tapped, so the pager should land on page 2 and the indicator line should move
        // from row 0 to row 2; frame() leads the condition so each poll also advances 100 ms of
        // looper time.
        kinds.getChildAt(2).performClick();
        MainLooper.idleUntil(() -> frame() && list(goods, 2).getChildCount() == 3);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, kinds.getChildAt(2).findViewById(R.id.view_indica_line).getVisibility());
        assertEquals(View.INVISIBLE, kinds.getChildAt(0).findViewById(R.id.view_indica_line).getVisibility());
        assertEquals(3, list(goods, 2).getAdapter().getItemCount());
        assertEquals("超声波洁牙", ((TextView) list(goods, 2).getChildAt(0).findViewById(R.id.tv_goods_name)).getText().toString());
    }

    @Test
    public void goodsPageByPageRefreshAndEmptyCategory() throws Exception {
        // A fifth category (index 4) is appended before the screen loads; the test expects it to
        // show the no-data layout.
        JSONArray kinds = backend.server.seed().getJSONObject("goods").getJSONArray("kinds");
        kinds.add(new JSONObject().fluentPut("classifyName", "眼部护理").fluentPut("classifyNo", "5"));
        GoodsFragment goods = hostGoods();
        RecyclerView list = list(goods, 0);
        assertEquals(10, list.getAdapter().getItemCount());
        View refresh = fragment(goods, 0).getView().findViewById(R.id.refresh_goods_list);

        // The list is scrolled to its last of 10 rows before pulling up (dy -400), so the pull
        // counts as load-more; the count goes 10 to 11 because the second page holds one item.
        list.scrollToPosition(9);
        settle();
        pull(refresh, -400);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 11);

        // Back at the top, a pull down reloads page 1, and the count returns to 10, so a refresh
        // replaces the rows rather than appending them.
        list.scrollToPosition(0);
        settle();
        pull(refresh, 400);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 10);

        RecyclerView kindList = goods.getView().findViewById(R.id.goods_recycler);
        // Child 4 is the appended category, laid out because all five rows fit in the category
        // list.
        kindList.getChildAt(4).performClick();
        MainLooper.idleUntil(() -> fragment(goods, 4).getView() != null
                && fragment(goods, 4).getView().findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE);
        View page = fragment(goods, 4).getView();
        // For an empty category the refresh layout is hidden as well as the no-data layout shown.
        assertEquals(View.GONE, page.findViewById(R.id.refresh_goods_list).getVisibility());
    }

    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() throws Exception {
        GoodsFragment goods = hostGoods();
        RecyclerView list = list(goods, 0);
        View refresh = fragment(goods, 0).getView().findViewById(R.id.refresh_goods_list);
        list.scrollToPosition(9);
        settle();
        // The port is kept so the restarted server listens where the app's API client already
        // points.
        int port = backend.server.port();
        backend.server.stop();
        // This load-more runs with the server stopped, so it fails, and the wait is for the error
        // toast.
        pull(refresh, -400);
        MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        backend.server = BackendServer.start(port);
        // After the restart, 11 rows can only come from page 2, so the failed page was requested
        // again rather than skipped.
        pull(refresh, -400);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void refreshedCategoriesGetTheirOwnPages() throws Exception {
        GoodsFragment goods = hostGoods();
        // The first category is removed after the screen has loaded, and then the category list's
        // own refresh layout is pulled down; this should give 3 rows, and page 0 should show the
        // new first category's 2 goods instead of the old one's 10.
        backend.server.seed().getJSONObject("goods").getJSONArray("kinds").remove(0);
        RecyclerView kinds = goods.getView().findViewById(R.id.goods_recycler);
        pull(goods.getView().findViewById(R.id.goods_refresh), 400);
        MainLooper.idleUntil(() -> frame() && kinds.getAdapter().getItemCount() == 3
                && fragment(goods, 0).getView() != null && list(goods, 0).getChildCount() > 0);
        assertEquals("美体塑形", title(kinds, 0));
        assertEquals(2, list(goods, 0).getAdapter().getItemCount());
    }

    private GoodsFragment hostGoods() throws Exception {
        // This is set before the activity is built so it is in place for its first requests;
        // clearSetting removes it.
        System.setProperty("beauty.hiddenReceive", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("notification", "")).setup().get();
        MainLooper.idleUntil(() -> main.findViewById(R.id.layout_menu_stage).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_menu_goods).getVisibility());
        MainLooper.pause();
        main.findViewById(R.id.layout_menu_goods).performClick();
        // A one-element array lets the lambda store the found fragment, since captured locals must
        // be effectively final.
        GoodsFragment[] goods = new GoodsFragment[1];
        MainLooper.idleUntil(() -> {
            // Other tabs' fragments share the manager, so only a visible GoodsFragment is taken.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof GoodsFragment && f.isVisible()) {
                    goods[0] = (GoodsFragment) f;
                }
            }
            // frame() is first in the && chain so time advances on every poll, even before the
            // fragment is found.
            return frame() && goods[0] != null && ((RecyclerView) goods[0].getView().findViewById(R.id.goods_recycler)).getChildCount() > 0
                    && fragment(goods[0], 0).getView() != null && list(goods[0], 0).getChildCount() > 0;
        });
        assertTrue(main.findViewById(R.id.layout_menu_goods).isSelected());
        return goods[0];
    }

    @After
    public void clearSetting() {
        System.clearProperty("beauty.hiddenReceive");
    }

    /**
     * The tests read getView() from the returned fragment, so they rely on getItem giving back the
     * page the pager holds, and they check for a null view before the page is attached.
     */
    private static Fragment fragment(GoodsFragment goods, int index) {
        ViewPager pager = goods.getView().findViewById(R.id.view_pager);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    private static RecyclerView list(GoodsFragment goods, int index) {
        // Throws NullPointerException if that page's view has not been created yet.
        return fragment(goods, index).getView().findViewById(R.id.recycle_goods_list);
    }

    private static String title(RecyclerView kinds, int index) {
        // getChildAt indexes laid-out children, not adapter positions, so it only reaches rows
        // currently on screen.
        return ((TextView) kinds.getChildAt(index).findViewById(R.id.tv_title)).getText().toString();
    }

    /** A finger pulling the refresh layout down (dy > 0) or up (dy < 0). */
    private static void pull(View refresh, float dy) {
        // All events share downTime t, and event times step 10 ms apart.
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        float y = refresh.getHeight() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of dy/10 each, e.g. dy -400 moves y by -40 per step to -400, then UP at t+120.
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Lets a frame pass, so the lists lay out. */
    private static void settle() {
        // idleFor advances the paused main looper's clock by 100 ms and runs every task that falls
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static boolean frame() {
        // Returns true so it can lead a && chain inside an idleUntil condition.
        settle();
        return true;
    }
}
