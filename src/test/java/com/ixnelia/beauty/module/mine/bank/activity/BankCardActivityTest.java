/*
 * Walks from the main screen's Mine tab to the card list for a logged-in user, checks the single
 * card shown, then ends the session by logging the same phone in again through the API and checks
 * that reopening the list sends the user to LoginActivity with returnType "3". Waits pair frame()
 * with view checks because list rows only appear after layout passes, and each started intent is
 * taken once from the shadow and kept.
 */
package com.ixnelia.beauty.module.mine.bank.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.BaseApplication;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.config.AppFlags;
import com.ixnelia.beauty.module.home.MainActivity;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.UserBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import backend.Quota;

/**
 * My bank cards, reached from the Mine tab by a verified user; an expired session goes to login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BankCardActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void mineTabOpensTheUsersCardsAndExpiredGoesToLogin() throws Exception {
        BeautyApi api = BaseApplication.getInstance().getApiClient().getApiService();
        UserBean user = backend.logIn("13800138000");
        // Called with the server and the user id before the main screen is built.
        Quota.grant(backend.server, user.getUserId());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("notification", "")).setup().get();
        MainLooper.pause();
        main.findViewById(R.id.layout_menu_mine).performClick();
        // frame() comes first, so every poll moves the clock 16 ms before the bank row is checked;
        // the row may not exist yet, hence the null check.
        MainLooper.idleUntil(() -> frame() && main.findViewById(R.id.layout_bank) != null && main.findViewById(R.id.layout_bank).isShown());
        main.findViewById(R.id.layout_bank).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so the lambda keeps
        // it in a one-element array, since a lambda cannot assign a local, and the assertion uses
        // that copy.
        Intent[] started = new Intent[1];
        MainLooper.idleUntil(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(BankCardActivity.class.getName(), started[0].getComponent().getClassName());

        BankCardActivity cards = Robolectric.buildActivity(BankCardActivity.class, started[0]).setup().get();
        RecyclerView list = cards.findViewById(R.id.recycler_list);
        // Waits for both data in the adapter and a laid-out child, because getChildAt(0) below
        // needs a bound row.
        MainLooper.idleUntil(() -> frame() && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        // Exactly one card, showing the expected bank name and the full, unmasked number.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("中国工商银行", ((TextView) list.getChildAt(0).findViewById(R.id.text_bank_name)).getText().toString());
        assertEquals("6222020200112345678", ((TextView) list.getChildAt(0).findViewById(R.id.text_bank_number)).getText().toString());

        // logging in elsewhere ends this session
        api.getValidateCode("13800138000", "1").toBlocking().first();
        // lastSms returns the code the server sent to that phone, so this login goes through like
        // a real one.
        api.login("13800138000", backend.server.lastSms("13800138000"), "1").toBlocking().first();
        AppFlags.isLoginOpen = false;
        BankCardActivity.start(cards);
        // The second list screen is built from the intent start left on the first one.
        BankCardActivity again = Robolectric.buildActivity(BankCardActivity.class, shadowOf(cards).getNextStartedActivity()).setup().get();
        Intent[] login = new Intent[1];
        MainLooper.idleUntil(() -> (login[0] = shadowOf(again).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), login[0].getComponent().getClassName());
        // The login screen is opened with returnType "3".
        assertEquals("3", login[0].getStringExtra("returnType"));
    }

    /** Lets a frame pass (lists lay out on frames); true, to be used in waits. */
    static boolean frame() {
        // 16 ms is about one frame at 60 Hz; because the method returns true it can lead an &&
        // chain inside idleUntil.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        return true;
    }
}
