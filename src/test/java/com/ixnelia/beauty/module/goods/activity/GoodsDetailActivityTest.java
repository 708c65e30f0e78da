/*
 * Opens GoodsDetailActivity for goods G102 the way the goods list does, then checks the page and
 * its purchase dialog. open() builds the activity from the Intent that start() produces. It waits
 * until the description has been loaded into the WebView, so the checks run on a filled page. When
 * logged out, each purchase entry starts LoginActivity. When logged in, the spec entry opens
 * SpecDialog. There tap() sends real touch events, so disabled labels ignore them, and the buy
 * button checks spec and pay mode before it starts OrderActivity.
 */
package com.ixnelia.beauty.module.goods.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.module.goods.purchase.SpecDialog;
import com.ixnelia.beauty.module.login.activity.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Goods detail (G102: two images, default spec 单次 168.00, sold-out 十次卡) and its purchase dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GoodsDetailActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void detailShowsImagesSpecDescriptionAndAsksToLogIn() throws Exception {
        Activity detail = open("G102");
        // The counter shows position over image count. Moving the banner's pager to item 1 and
        // idling the looper makes it read "2/2".
        assertEquals("1/2", text(detail, R.id.tv_zhishi));
        ((com.zhouwei.mzbanner.MZBannerView<?>) detail.findViewById(R.id.banner)).getViewPager().setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/2", text(detail, R.id.tv_zhishi));
        assertEquals("小气泡清洁", text(detail, R.id.tv_title));
        assertEquals("168.00", text(detail, R.id.tv_money));
        assertEquals("单次", text(detail, R.id.tv_select_type));
        // The description is loaded into the WebView as HTML data, so its text is checked in the
        // data of the last loadDataWithBaseURL call rather than on screen.
        String html = shadowOf((android.webkit.WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("负压小气泡深层清洁"));

        for (int id : new int[]{R.id.ly_jieqian, R.id.ll_select_type, R.id.ll_select_service}) {
            detail.findViewById(id).performClick();
            // ButterKnife takes clicks again once the looper has run
            shadowOf(Looper.getMainLooper()).idle();
            // While logged out, each of the three entries must start LoginActivity with returnType
            // "1". getNextStartedActivity removes the Intent it returns, so each pass of the loop
            // sees only the start caused by its own click.
            Intent login = shadowOf(detail).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertEquals("1", login.getStringExtra("returnType"));
        }
    }

    @Test
    public void purchaseDialogChecksSpecAndPayModeThenOpensOrder() throws Exception {
        // Logging in before open() makes the spec entry open the dialog rather than LoginActivity.
        backend.logIn("13800138000");
        Activity detail = open("G102");
        detail.findViewById(R.id.ll_select_type).performClick();
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SpecDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup specs = dialog.findViewById(R.id.labels);
        ViewGroup pays = dialog.findViewById(R.id.labels2);
        assertEquals("单次", ((TextView) specs.getChildAt(0)).getText().toString());
        assertEquals("十次卡", ((TextView) specs.getChildAt(1)).getText().toString());
        assertTrue(specs.getChildAt(0).isSelected());
        // the sold-out spec takes no tap
        assertFalse(specs.getChildAt(1).isEnabled());
        // and looks apart from the chosen one (the layout's label background)
        assertNotSame(specs.getChildAt(0).getBackground().getCurrent(), specs.getChildAt(1).getBackground().getCurrent());
        // A tap on the disabled sold-out label changes nothing, and the default 单次 stays selected.
        tap(specs.getChildAt(1));
        assertFalse(specs.getChildAt(1).isSelected());
        assertTrue(specs.getChildAt(0).isSelected());

        View buy = dialog.findViewById(R.id.ly_jieqian);
        // Tapping the selected spec clears it, so the buy click finds no spec and shows the spec
        // toast.
        tap(specs.getChildAt(0));
        buy.performClick();
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        tap(specs.getChildAt(0));
        // After this tap no pay mode is selected, so buy asks for one. The next tap selects it
        // again, and the purchase then goes through.
        tap(pays.getChildAt(0));
        buy.performClick();
        assertEquals("请选择购买方式", ShadowToast.getTextOfLatestToast());
        tap(pays.getChildAt(0));
        buy.performClick();
        // Idling runs anything the click posted before the dialog and the started Intent are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        // S1021 is the 单次 spec chosen above, and it is passed on together with the goods id.
        assertEquals("S1021", order.getStringExtra("specId"));
        assertEquals("G102", order.getStringExtra("goodsId"));
    }

    /** Opens the detail as the goods list does, from an activity. */
    static Activity open(String goodsId) throws Exception {
        // The main looper is paused first; the wait below then runs it until the WebView has
        // received its data.
        MainLooper.pause();
        // start() is called from a plain Activity, and the Intent it produces is used to build the
        // detail screen, so the screen gets the extras that start() puts in.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsDetailActivity.start(list, goodsId);
        Intent intent = shadowOf(list).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        MainLooper.idleUntil(() -> shadowOf((android.webkit.WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL() != null);
        return detail;
    }

    /** A finger tapping the view (a disabled view takes no click). */
    static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // A down and an up at (1, 1), 50 ms apart, make a tap. Dispatching touches instead of
        // calling performClick means a disabled view ignores the tap, as it would ignore a finger.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // Idling after each tap lets selection changes posted by the label settle before the
        // caller asserts on them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
