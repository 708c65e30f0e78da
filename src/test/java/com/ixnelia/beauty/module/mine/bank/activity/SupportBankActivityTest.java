/*
 * Opens the add-card screen from a plain Activity, taps its right-hand title text and checks that
 * SupportBankActivity is started. It then builds that screen from the captured intent and checks
 * its title, that the list has one row per bank in the backend seed, and the first row's name.
 */
package com.ixnelia.beauty.module.mine.bank.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The supported banks, opened from the add-card screen's "支持银行" link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SupportBankActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheSupportedBanks() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BankCardAddActivity.start(from, "4");
        Activity add = Robolectric.buildActivity(BankCardAddActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        MainLooper.pause();
        // The right-hand text of the title bar is the supported-banks link.
        add.findViewById(R.id.right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(SupportBankActivity.class.getName(), next.getComponent().getClassName());

        Activity banks = Robolectric.buildActivity(SupportBankActivity.class, next).setup().get();
        RecyclerView list = banks.findViewById(R.id.recycle_view_bank);
        // Uses BankCardActivityTest.frame so each poll advances a frame for the list's layout.
        MainLooper.idleUntil(() -> BankCardActivityTest.frame() && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        assertEquals("支持银行", ((TextView) banks.findViewById(R.id.center_text)).getText().toString());
        // One row per entry of the seed's banks array.
        assertEquals(backend.server.seed().getJSONArray("banks").size(), list.getAdapter().getItemCount());
        assertEquals("中国工商银行", ((TextView) list.getChildAt(0).findViewById(R.id.text_support_bank)).getText().toString());
    }
}
