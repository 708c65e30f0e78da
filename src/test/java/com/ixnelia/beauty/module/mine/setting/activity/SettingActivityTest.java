/*
 * Walks from the Mine tab of MainActivity into SettingActivity and logs out through its confirm
 * dialog. It checks the version shown, that the settings screen finishes, that the saved user is
 * cleared, and that Mine returns to its logged-out texts. SettingActivity is built from the intent
 * MainActivity fired, and Mine's views are read again afterwards to see the logout reflected
 * there.
 */
package com.ixnelia.beauty.module.mine.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.module.home.MainActivity;
import com.ixnelia.beauty.util.PreferenceHelper;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** The version, and log out after the confirm dialog: the user is gone and Mine shows the logged-out state and record labels. */
    @Test
    public void logOutAfterConfirm() {
        Context context = RuntimeEnvironment.getApplication();
        backend.logIn("13800138000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new android.content.Intent().putExtra("notification", "")).setup().get();
        main.findViewById(R.id.layout_menu_mine).performClick();
        // Runs the queued main-thread work so the Mine page has shown the logged-in user before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The phone appears with its middle four digits masked.
        assertEquals("138****8000", ((TextView) main.findViewById(R.id.tv_user)).getText().toString());
        TextView borrowed = main.findViewById(R.id.text_mine_borrow_record);
        TextView repaid = main.findViewById(R.id.text_mine_repayment_record);
        // The record counts load asynchronously, so the test waits until both labels show zero for
        // this new user.
        MainLooper.idleUntil(() -> "共0笔借款".equals(borrowed.getText().toString()) && "已还0笔".equals(repaid.getText().toString()));
        main.findViewById(R.id.image_setting).performClick();

        // Builds SettingActivity from the intent the settings tap started, as the system would.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("1.0.0", ((TextView) setting.findViewById(R.id.text_setting_version)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        setting.findViewById(R.id.text_next).performClick();
        // The latest dialog is the logout confirmation; text_right is taken as its confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_right).performClick();
        // Advances the main looper's clock by 100 ms so delayed logout work runs before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(setting.isFinishing());
        assertNull(PreferenceHelper.getUser(context));
        // The same TextViews of main are read again, so these checks show Mine updated itself
        // while SettingActivity was on top.
        assertEquals(context.getString(R.string.mine_login), ((TextView) main.findViewById(R.id.tv_user)).getText().toString());
        assertEquals("借款记录", borrowed.getText().toString());
        assertEquals("还款记录", repaid.getText().toString());
    }
}
