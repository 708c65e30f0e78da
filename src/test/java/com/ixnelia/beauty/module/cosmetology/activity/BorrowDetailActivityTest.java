/*
 * Drives a disbursed loan through its screens under Robolectric, against the backend held by the
 * BackendRule. detail() builds a granted, ordered and fully signed loan through Credit and opens
 * BorrowDetailActivity; each test then goes on from there to the plan, the contracts, the advance
 * tab or the pay screen. The loan lives in the credit and orderId fields, which JUnit holds per
 * test instance. Server seed values are changed before the screen that reads them is opened.
 * Screens load asynchronously, so each step first waits with MainLooper.idleUntil for a visible
 * condition, and the helpers search the live view tree.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import static com.ixnelia.beauty.module.cosmetology.activity.BorrowActivityTest.click;
import static com.ixnelia.beauty.module.cosmetology.activity.BorrowActivityTest.layout;
import static com.ixnelia.beauty.module.cosmetology.activity.BorrowActivityTest.next;
import static com.ixnelia.beauty.module.cosmetology.activity.BorrowActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.module.cosmetology.fragment.RepaymentAdvanceFragment;
import com.ixnelia.beauty.module.cosmetology.fragment.RepaymentOnTimeFragment;
import com.ixnelia.beauty.module.cosmetology.presenter.Credit;
import com.ixnelia.beauty.module.home.MainActivity;
import com.ixnelia.beauty.util.PreferenceHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A disbursed 3000.00 loan in 3 periods: its record, its detail with the two tabs, its plan, and
 * paying it off from the advance tab.
 */
@RunWith(RobolectricTestRunner.class)
public class BorrowDetailActivityTest {

    /**
     * Each test reaches the server through this rule's server field: its seed, its clock
     * (passTime) and the last SMS sent to a number.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    private Credit credit;
    /**
     * The loan's order id, read back to check that the record row and the Mine tab both open this
     * same loan.
     */
    private String orderId;

    /**
     * Builds the loan the detail tests need (granted, ordered, every agreement signed) and starts
     * the detail screen as a caller would. It calls start() from a plain activity, then replays
     * that activity's next started intent into a built BorrowDetailActivity. It returns only once
     * the on-time tab has filled its period text, so callers can click without racing the first
     * load.
     */
    private BorrowDetailActivity detail() {
        credit = new Credit(backend).granted();
        orderId = credit.order();
        credit.signAll(orderId);
        Activity from = Robolectric.setupActivity(Activity.class);
        BorrowDetailActivity.start(from, orderId, "1");
        BorrowDetailActivity detail = Robolectric.buildActivity(BorrowDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        MainLooper.idleUntil(() -> !shown(onTime(detail), R.id.text_detail_current_stage).isEmpty());
        return detail;
    }

    /**
     * Starts from the borrow record list rather than from start(), so the row's click must carry
     * the right orderId into the detail screen.
     */
    @Test
    public void recordOpensDetailWithBothTabs() {
        credit = new Credit(backend).granted();
        orderId = credit.order();
        credit.signAll(orderId);
        Activity from = Robolectric.setupActivity(Activity.class);
        BorrowRecordActivity.start(from);
        BorrowRecordActivity records = Robolectric.buildActivity(BorrowRecordActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView rows = records.findViewById(R.id.recycle_borrow_record);
        // The list fills from the server after setup, so the test waits for the single row; rows
        // are then read through getChildAt, which needs the list laid out first.
        MainLooper.idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        layout(rows);
        // The amount text carries a unit suffix, which is stripped so only the formatted number
        // 3,000 is compared.
        assertEquals("3,000", ((TextView) rows.getChildAt(0).findViewById(R.id.text_item_borrow_money)).getText().toString().replace("元", ""));
        click(rows.getChildAt(0).findViewById(R.id.layout_borrow_record));
        Intent open = next(records);
        assertEquals(orderId, open.getStringExtra("orderId"));
        BorrowDetailActivity detail = Robolectric.buildActivity(BorrowDetailActivity.class, open).setup().get();
        View onTime = onTime(detail);
        MainLooper.idleUntil(() -> !shown(onTime, R.id.text_detail_current_stage).isEmpty());
        // on time: the current period with its principal and fee, the plan, the contracts
        assertEquals("第1期", shown(onTime, R.id.text_detail_current_stage));
        // 3000.00 over 3 periods gives 1,000 of principal per period; adding the 37.50 fee gives
        // the period total of 1,037.50.
        assertEquals("1,037.50", shown(onTime, R.id.text_detail_money));
        assertEquals("1,000", shown(onTime, R.id.text_detail_principal));
        assertEquals("37.50", shown(onTime, R.id.text_detail_handle_fee));
        // no repayment yet in the first period
        assertEquals(View.GONE, onTime.findViewById(R.id.layout_detail_repayment_record).getVisibility());
        click(onTime.findViewById(R.id.layout_detail_surplus_plan));
        // Only the target class is checked here; planRowShowsItsPeriod goes through the plan
        // screen itself.
        assertEquals(SurplusPlanActivity.class.getName(), next(detail).getComponent().getClassName());
        click(onTime.findViewById(R.id.layout_detail_check_contract));
        BorrowContractActivity contracts = Robolectric.buildActivity(BorrowContractActivity.class, next(detail)).setup().get();
        click(contracts.findViewById(R.id.tv_contract_person_borrow));
        // String.valueOf turns a missing url extra into the text "null", so the assertion fails
        // rather than throwing.
        assertEquals(true, String.valueOf(next(contracts).getStringExtra("url")).contains("type=1"));

        // advance: the remaining principal, this period's fee, the total
        click(detail.findViewById(R.id.layout_advance));
        // The advance fragment's view may appear only after the tab click, and fragment() waits
        // for it.
        View advance = advance(detail);
        MainLooper.idleUntil(() -> !shown(advance, R.id.text_advance_total).isEmpty());
        assertEquals("3,000", shown(advance, R.id.text_advance_principal));
        // Paying off early takes all 3,000 of principal plus only the current period's 37.50 fee:
        // 3,037.50.
        assertEquals("3,037.50", shown(advance, R.id.text_advance_total));
    }

    /**
     * A loan that was ordered but never signed has nothing due: the advance tab reports this in a
     * toast, and its next button must start nothing.
     */
    @Test
    public void advanceTabOfAnUnsignedLoanIgnoresNext() {
        credit = new Credit(backend).granted();
        orderId = credit.order();
        Activity from = Robolectric.setupActivity(Activity.class);
        BorrowDetailActivity.start(from, orderId, "1");
        BorrowDetailActivity detail = Robolectric.buildActivity(BorrowDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        click(detail.findViewById(R.id.layout_advance));
        View advance = advance(detail);
        // Waiting for the toast means the advance data has answered before next is tapped, so the
        // null check can't pass merely because loading hadn't finished.
        MainLooper.idleUntil(() -> "该借款当前无需还款".equals(ShadowToast.getTextOfLatestToast()));
        click(advance.findViewById(R.id.text_next));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void planRowShowsItsPeriod() {
        BorrowDetailActivity detail = detail();
        click(onTime(detail).findViewById(R.id.layout_detail_surplus_plan));
        SurplusPlanActivity plan = Robolectric.buildActivity(SurplusPlanActivity.class, next(detail)).setup().get();
        RecyclerView rows = plan.findViewById(R.id.recycle_surplus_plan);
        // The adapter may be set only once the plan has loaded, hence the null check before
        // counting the 3 periods.
        MainLooper.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        layout(rows);
        // Child 1 is the second row, so the period screen must show period 2 with the same 1,000 +
        // 37.50 split as the first.
        click(rows.getChildAt(1).findViewById(R.id.layout_item_surplus));
        RepaymentDetailActivity period = Robolectric.buildActivity(RepaymentDetailActivity.class, next(plan)).setup().get();
        assertEquals("第2期", text(period, R.id.text_repayment_detail_current_stage));
        assertEquals("1,037.50", text(period, R.id.text_repayment_detail_money));
        assertEquals("1,000", text(period, R.id.text_repayment_detail_principal));
        assertEquals("37.50", text(period, R.id.text_repayment_detail_handle_fee));
    }

    @Test
    public void payOffFromAdvanceTab() {
        BorrowDetailActivity detail = detail();
        // the bank takes a minute to settle the payment
        backend.server.seed().getJSONObject("timing").put("paySeconds", 60);
        RepaymentPayActivity pay = codeSent(detail);
        // Paying from the advance tab marks the payment with repaymentType "2";
        // failedPaymentNextPaysAgain checks that this extra survives a retry.
        assertEquals("2", pay.getIntent().getStringExtra("repaymentType"));
        View keyboard = keyboard(pay);
        // The newest SMS to the test phone is the payment code that codeSent waited for.
        String code = backend.server.lastSms("13800138000");
        // The code is split at index 5. The first five digits are typed as sent, and the rest (one
        // digit for a six-digit code) is swapped for a different digit: 1 if it was 0, otherwise
        // 0.
        String last = code.substring(5);
        // a wrong last digit is refused; deleting it and typing the right one pays
        for (char digit : (code.substring(0, 5) + ("0".equals(last) ? "1" : "0")).toCharArray()) {
            click(withText(keyboard, String.valueOf(digit)));
        }
        // The refusal toast must arrive before the delete key is used, or the correction could
        // race the first submit.
        MainLooper.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // the delete key: the last key of the last row
        ViewGroup lastRow = (ViewGroup) ((ViewGroup) keyboard).getChildAt(((ViewGroup) keyboard).getChildCount() - 1);
        click(lastRow.getChildAt(lastRow.getChildCount() - 1));
        // Typing the right last digit completes the code again and submits it.
        click(withText(keyboard, last));
        // still processing: the screen asks the stand-in for the status every 3 s
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "交易处理中") != null);
        // One 3 s poll passes while the server still holds the payment, so no result screen may
        // have started yet.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(null, shadowOf(pay).peekNextStartedActivity());
        // Moves the server clock just past the 60 s settle time. The wait then steps the main
        // looper one second at a time, so a later 3 s poll sees the settled payment and starts the
        // result screen.
        backend.server.passTime(61 * 1000L);
        MainLooper.idleUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            return shadowOf(pay).peekNextStartedActivity() != null;
        });
        Intent result = next(pay);
        assertEquals(true, result.getBooleanExtra("isSuccess", false));
        RepaymentResultActivity done = Robolectric.buildActivity(RepaymentResultActivity.class, result).setup().get();
        // The result shows the full advance total: 3,000 of principal plus the 37.50 fee.
        assertEquals("3,037.50", text(done, R.id.text_repayment_money).replace("元", ""));
        // paid off: no next step but the detail
        MainLooper.idleUntil(() -> done.findViewById(R.id.text_next).getVisibility() == View.GONE);

        // the Mine tab's 已还1笔 opens the records of the settled loan, which hold the payment
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("notification", "")).setup().get();
        click(main.findViewById(R.id.layout_menu_mine));
        TextView repaid = main.findViewById(R.id.text_mine_repayment_record);
        MainLooper.idleUntil(() -> "已还1笔".equals(repaid.getText().toString()));
        click(main.findViewById(R.id.layout_mine_repayment_record));
        Intent toRecords = next(main);
        // The records entry must carry this loan's orderId.
        assertEquals(orderId, toRecords.getStringExtra("orderId"));
        RepaymentRecordActivity records = Robolectric.buildActivity(RepaymentRecordActivity.class, toRecords).setup().get();
        RecyclerView rows = records.findViewById(R.id.recycle_repayment_record);
        // One row: the single pay-off payment.
        MainLooper.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void failedPaymentNextPaysAgain() {
        BorrowDetailActivity detail = detail();
        // every bank takes at most 100 yuan at once
        for (Object bank : backend.server.seed().getJSONArray("banks")) {
            ((com.alibaba.fastjson.JSONObject) bank).put("payLimit", "100");
        }
        RepaymentPayActivity pay = codeSent(detail);
        View keyboard = keyboard(pay);
        // The full, correct code is typed, so the failure comes from the bank limit and not from
        // the code.
        for (char digit : backend.server.lastSms("13800138000").toCharArray()) {
            click(withText(keyboard, String.valueOf(digit)));
        }
        Intent result = next(pay);
        // The default of true makes a missing extra fail the check instead of passing it.
        assertEquals(false, result.getBooleanExtra("isSuccess", true));
        RepaymentResultActivity failed = Robolectric.buildActivity(RepaymentResultActivity.class, result).setup().get();
        click(failed.findViewById(R.id.text_next));
        Intent again = next(failed);
        assertEquals(RepaymentPayActivity.class.getName(), again.getComponent().getClassName());
        // The retry must rebuild the same payment: each of these four extras of the new pay intent
        // equals the one on the first pay screen.
        for (String key : new String[]{"repaymentPlanId", "amount", "orderId", "repaymentType"}) {
            assertEquals(pay.getIntent().getStringExtra(key), again.getStringExtra(key));
        }
    }

    @Test
    public void pendingPaymentCancelledAtNextStart() {
        BorrowDetailActivity detail = detail();
        RepaymentPayActivity pay = codeSent(detail);
        String code = backend.server.lastSms("13800138000");
        View keyboard = keyboard(pay);
        // the app is closed with the code unused, then started again
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("notification", "")).setup();
        MainLooper.idleUntil(() -> "".equals(PreferenceHelper.readSerializable(detail, "cancel_sell_reim_one_id")));
        // the code of the cancelled payment no longer pays
        for (char digit : code.toCharArray()) {
            click(withText(keyboard, String.valueOf(digit)));
        }
        // The test waits for any toast and then compares it exactly, so an unexpected message
        // fails with its text shown instead of timing out.
        MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该笔还款已处理", ShadowToast.getTextOfLatestToast());
    }

    /** From the advance tab's next to the pay screen, once it has sent the payment's code. */
    private RepaymentPayActivity codeSent(BorrowDetailActivity detail) {
        click(detail.findViewById(R.id.layout_advance));
        View advance = advance(detail);
        MainLooper.idleUntil(() -> !shown(advance, R.id.text_advance_total).isEmpty());
        click(advance.findViewById(R.id.text_next));
        RepaymentPayActivity pay = Robolectric.buildActivity(RepaymentPayActivity.class, next(detail)).setup().get();
        // The card number ending in 5678 shows that the pay screen has loaded its bank card.
        MainLooper.idleUntil(() -> text(pay, R.id.text_pay_bank_number).endsWith("5678"));
        // The last SMS before tapping next is remembered, so a change in it shows that the payment
        // code has been sent.
        String loginCode = backend.server.lastSms("13800138000");
        click(pay.findViewById(R.id.text_next));
        MainLooper.idleUntil(() -> !loginCode.equals(backend.server.lastSms("13800138000")));
        return pay;
    }

    private static View onTime(BorrowDetailActivity detail) {
        return fragment(detail, RepaymentOnTimeFragment.class);
    }

    private static View advance(BorrowDetailActivity detail) {
        return fragment(detail, RepaymentAdvanceFragment.class);
    }

    /**
     * Polls the activity's fragments until one of the given class has a view, and returns that
     * view. The one-element array lets the lambda hand the view out, and if several fragments
     * match, the last in the manager's list wins.
     */
    private static View fragment(BorrowDetailActivity detail, Class<?> cls) {
        View[] view = new View[1];
        MainLooper.idleUntil(() -> {
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.getView() != null) {
                    view[0] = f.getView();
                }
            }
            return view[0] != null;
        });
        return view[0];
    }

    /**
     * Finds the keyboard by its view id inside any fragment's view, not by fragment class, using
     * the same array trick as fragment().
     */
    private static View keyboard(RepaymentPayActivity pay) {
        View[] view = new View[1];
        MainLooper.idleUntil(() -> {
            for (Fragment f : pay.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && f.getView().findViewById(R.id.custom_key_board) != null) {
                    view[0] = f.getView().findViewById(R.id.custom_key_board);
                }
            }
            return view[0] != null;
        });
        return view[0];
    }

    /**
     * Depth-first search for the first TextView whose trimmed text equals text. It returns null
     * when nothing matches, which the processing-dialog wait relies on while the dialog is still
     * building.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Looks the id up under the given root, so each tab's text is read from that tab's own view.
     * It casts to TextView, so the id must name one.
     */
    static String shown(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
