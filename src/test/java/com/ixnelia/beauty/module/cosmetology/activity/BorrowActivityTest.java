package com.ixnelia.beauty.module.cosmetology.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.components.view.picker.PickerDialog;
import com.ixnelia.beauty.module.cosmetology.presenter.Credit;
import com.ixnelia.beauty.module.mine.authen.activity.OperatorCertifiedActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The borrow screen as the stage tab opens it for a user with a granted quota.
 */
@RunWith(RobolectricTestRunner.class)
public class BorrowActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void periodAndAgreementCheckedThenRequestLeadsToUpload() {
        // Kept so that its cardId can be compared with the extra the upload screen receives.
        Credit credit = new Credit(backend).granted();
        BorrowActivity borrow = open();
        assertEquals("中国工商银行", text(borrow, R.id.text_borrow_bank_name));
        // With no period picked, next must stop at a toast, the first of the two checks.
        click(borrow.findViewById(R.id.text_next));
        assertEquals("请选择分期期数", ShadowToast.getTextOfLatestToast());

        // Confirms the picker's preselected entry, which the next assertion expects to be 3
        // periods.
        pickFirstPeriod(borrow);
        assertEquals("3期", text(borrow, R.id.text_stage_number));
        // 5000 / 3 + 5000 x 0.0125
        assertEquals("1,729.16元", text(borrow, R.id.text_borrow_should_pay));
        // The fee is 5000 x 0.0125 = 62.50. In the line above, 1666.666... + 62.50 = 1729.1666 is
        // expected as 1,729.16, with the third decimal dropped rather than rounded.
        assertEquals("62.50元", text(borrow, R.id.text_borrow_procedure));
        click(borrow.findViewById(R.id.text_next));
        assertEquals("请阅读并同意相关协议", ShadowToast.getTextOfLatestToast());

        // Ticking the agreement row clears the second check, so the following tap goes through.
        click(borrow.findViewById(R.id.ll_borrow_select));
        click(borrow.findViewById(R.id.text_next));
        Intent upload = next(borrow);
        assertEquals(UploadDataActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals(credit.cardId, upload.getStringExtra("bankId"));
        // The period count travels as the String "3"; an int extra would read back as null here.
        assertEquals("3", upload.getStringExtra("periodsNum"));
    }

    @Test
    public void expiredQuotaAsksToRenewCarrierCheck() {
        new Credit(backend).granted();
        // the quota was granted 91 days ago (it is valid 90)
        backend.server.passTime(91L * 24 * 3600 * 1000);
        BorrowActivity borrow = open();
        pickFirstPeriod(borrow);
        click(borrow.findViewById(R.id.ll_borrow_select));
        click(borrow.findViewById(R.id.text_next));
        // Only a dialog that has text_single ends the wait, because the expiry answer arrives
        // asynchronously.
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.text_single) != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("你的授信即将过期，请重新进行授信申请", ((TextView) dialog.findViewById(R.id.text_content_first)).getText().toString());
        click(dialog.findViewById(R.id.text_single));
        // Its single button leads to the carrier check screen, to renew the quota.
        assertEquals(OperatorCertifiedActivity.class.getName(), next(borrow).getComponent().getClassName());
    }

    @Test
    public void changedCardReplacesDefault() {
        Credit credit = new Credit(backend).granted();
        // Binds a second card ending in 0001 straight through the api, so the change screen lists
        // two cards.
        credit.api.sendBindCardValidateCode(credit.user.getUserId(), "6222020000000000001").toBlocking().first();
        credit.api.bindBank(credit.user.getUserId(), "6222020000000000001", backend.server.lastSms("13800138000")).toBlocking().first();
        BorrowActivity borrow = open();
        click(borrow.findViewById(R.id.text_change_bank));
        Intent change = next(borrow);
        // Builds the change screen from the intent BorrowActivity started, as the system would.
        ChangeBankActivity changeBank = Robolectric.buildActivity(ChangeBankActivity.class, change).setup().get();
        RecyclerView cards = changeBank.findViewById(R.id.recycle_change_bank);
        MainLooper.idleUntil(() -> cards.getAdapter().getItemCount() == 2);
        // A RecyclerView creates its row views only once it has a size, so it is laid out before
        // the rows are searched.
        layout(cards);
        for (int i = 0; i < cards.getChildCount(); i++) {
            // Rows are matched by the last four digits of the card number rather than by position.
            if (((TextView) cards.getChildAt(i).findViewById(R.id.text_bank_number)).getText().toString().endsWith("0001")) {
                click(cards.getChildAt(i).findViewById(R.id.layout_change_bank));
            }
        }
        assertEquals(Activity.RESULT_OK, shadowOf(changeBank).getResultCode());
        // Hands ChangeBankActivity's result back to BorrowActivity as onActivityResult would
        // receive it.
        shadowOf(borrow).receiveResult(change, Activity.RESULT_OK, shadowOf(changeBank).getResultIntent());
        assertEquals(true, text(borrow, R.id.text_borrow_bank_number).endsWith("0001"));
    }

    @Test
    public void planPreviewListsEachPeriod() {
        new Credit(backend).granted();
        BorrowActivity borrow = open();
        pickFirstPeriod(borrow);
        click(borrow.findViewById(R.id.layout_borrow_plan));
        SurplusPlanActivity plan = Robolectric.buildActivity(SurplusPlanActivity.class, next(borrow)).setup().get();
        RecyclerView rows = plan.findViewById(R.id.recycle_surplus_plan);
        // Three rows are expected, one for each period of the picked 3-period plan.
        MainLooper.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        assertEquals("借款计划表", text(plan, R.id.center_text));
    }

    private static BorrowActivity open() {
        Activity from = Robolectric.setupActivity(Activity.class);
        BorrowActivity.start(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        BorrowActivity borrow = Robolectric.buildActivity(BorrowActivity.class, intent).setup().get();
        MainLooper.idleUntil(() -> !text(borrow, R.id.text_borrow_money).isEmpty() && !text(borrow, R.id.text_borrow_bank_number).isEmpty());
        // The quota is shown grouped and without decimals.
        assertEquals("5,000", text(borrow, R.id.text_borrow_money));
        return borrow;
    }

    /**
     * Opens the period picker and confirms any PickerDialog that is still showing; dialogs shown
     * earlier and since dismissed are skipped by isShowing.
     */
    private static void pickFirstPeriod(BorrowActivity borrow) {
        click(borrow.findViewById(R.id.layout_borrow_select_stage));
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof PickerDialog && dialog.isShowing()) {
                click(dialog.findViewById(R.id.tv_picker_confirm));
            }
        }
    }

    /**
     * Last tap time per view id. Being static, it is kept across all tests of the class, and
     * different views with the same id share one entry.
     */
    private static final java.util.Map<Integer, Long> clickedAt = new java.util.HashMap<>();

    /**
     * A tap, and the main looper run as after a real one (ButterKnife's taps are enabled again by a
     * post; a test that ended right after a tap dropped that post, so taps start enabled here). A tap
     * on an id tapped less than a second before waits out that second, as a person's would
     * (ClickFilter).
     */
    public static void click(android.view.View v) {
        // Sets the static enabled flag by reflection; if the field is missing, the test fails with
        // an AssertionError.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Waits out the rest of 1100 ms since the last tap on this id; for example, a tap 300 ms
        // ago gives an 800 ms sleep. An id never tapped gives a negative wait and no sleep.
        long wait = clickedAt.getOrDefault(v.getId(), 0L) + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Stored after any wait and before the tap, so the next tap on this id measures from here.
        clickedAt.put(v.getId(), System.currentTimeMillis());
        v.performClick();
        // Runs what the tap posted, including the post that re-enables debounced taps.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Gives a view an exact 720x1280 px size at the origin, so a RecyclerView binds its visible
     * rows.
     */
    static void layout(android.view.View v) {
        v.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 1280);
    }

    /**
     * Polls until the activity has started an intent and returns it. The one-element array keeps
     * what the lambda consumed, because getNextStartedActivity removes the intent it returns.
     */
    static Intent next(Activity activity) {
        Intent[] started = new Intent[1];
        MainLooper.idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * The id must name a TextView, or the cast throws.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
