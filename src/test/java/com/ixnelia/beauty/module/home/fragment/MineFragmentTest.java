/*
 * Drives MainActivity's Mine tab under Robolectric against the BackendRule server, first with no
 * user stored and then after logging a phone in and granting it a quota through backend.server.
 * mineTab builds a new MainActivity from the intent that MainActivity.start fires from a plain
 * host activity, then switches to the Mine tab. tap clicks a view and returns the next intent the
 * activity started, and text reads a TextView. The logged-in half compares the screen with amount
 * data fetched straight from the API, so the login and grant must happen before the second
 * MainActivity is built.
 */
package com.ixnelia.beauty.module.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.ixnelia.beauty.MainLooper.pause;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.BaseApplication;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.module.cosmetology.activity.BorrowRecordActivity;
import com.ixnelia.beauty.module.cosmetology.activity.RepaymentRecordActivity;
import com.ixnelia.beauty.module.home.MainActivity;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.module.mine.authen.activity.ExamineManageActivity;
import com.ixnelia.beauty.module.mine.bank.activity.BankCardActivity;
import com.ixnelia.beauty.module.mine.setting.activity.SettingActivity;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.UserAmountData;
import com.ixnelia.beauty.network.bean.UserBean;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Quota;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private final Context context = RuntimeEnvironment.getApplication();

    /** Logged out, then logged in with a quota: the stand-in's amount and status, and each row's screen. */
    @Test
    public void mineTabShowsUserAndOpensRows() {
        MainActivity main = mineTab();
        // With no stored user, the user row shows the login prompt string, the borrow panel is
        // hidden, and tapping the row asks for LoginActivity.
        assertEquals(context.getString(R.string.mine_login), text(main, R.id.tv_user));
        assertEquals(View.GONE, main.findViewById(R.id.layout_borrow_bg).getVisibility());
        assertEquals(LoginActivity.class.getName(), tap(main, R.id.ly_user).getComponent().getClassName());

        BeautyApi api = BaseApplication.getInstance().getApiClient().getApiService();
        // Logged in before mineTab runs again, so the new MainActivity finds the stored user when
        // it starts.
        UserBean user = backend.logIn("13800138000");
        Quota.grant(backend.server, user.getUserId());
        // A blocking call gives the values the screen should show, while the fixed 5000.00 below
        // checks the granted quota itself.
        UserAmountData.DataBean amount = api.getUserAmount(user.getUserId()).toBlocking().first().getData();
        main = mineTab();
        MainActivity shown = main;
        // shown is an effectively final copy for the lambda, since main was reassigned; the wait
        // ends once the fetched amount reaches the view.
        MainLooper.idleUntil(() -> text(shown, R.id.text_mine_borrow_money).equals(amount.getLoaAmount()));
        assertEquals("5000.00", amount.getLoaAmount());
        // The phone is shown masked: the middle four digits of 13800138000 become asterisks,
        // giving 138****8000.
        assertEquals("138****8000", text(main, R.id.tv_user));
        assertEquals(amount.getTitle(), text(main, R.id.text_mine_borrow_tip));
        assertEquals(amount.getLoaRecordTitle(), text(main, R.id.text_mine_borrow_record));

        // rows and screens are paired by index, so rows[i] must open screens[i]; a new row needs
        // its screen at the same position.
        int[] rows = {R.id.image_setting, R.id.ll_examine_manage, R.id.layout_mine_borrow_record, R.id.layout_mine_repayment_record, R.id.layout_bank};
        Class<?>[] screens = {SettingActivity.class, ExamineManageActivity.class, BorrowRecordActivity.class, RepaymentRecordActivity.class, BankCardActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(), tap(main, rows[i]).getComponent().getClassName());
        }
        pause();
        // The borrow panel's next button is checked through the Stage tab's selected state, not
        // through a started intent.
        main.findViewById(R.id.text_mine_borrow_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.layout_menu_stage).isSelected());
    }

    private MainActivity mineTab() {
        // host() builds a new plain activity on each call and stores it in the host field, which
        // the next line reads, so this call must come first.
        MainActivity.start(host(), "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        pause();
        main.findViewById(R.id.layout_menu_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps a row and gives the screen it opens (the bank row asks the stand-in first). */
    private static Intent tap(MainActivity main, int id) {
        // Each tap waits until some start is recorded, then takes and removes that intent, so the
        // next tap cannot see an earlier one.
        pause();
        main.findViewById(id).performClick();
        MainLooper.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Set only by host(); mineTab reads it right after calling host().
     */
    private android.app.Activity host;

    /** The screen MainActivity.start is called from. */
    private android.app.Activity host() {
        host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        return host;
    }
}
