/*
 * Walks a granted loan's order through all of its agreements. ContractListActivity is opened by
 * start() with the order id, and for each of the five rows the test opens the agreement page,
 * signs on AutographActivity, answers the SMS popup when the page's intent asks for it, and waits
 * for the success toast. The list's controller is paused before each row is opened and resumed
 * after signing, so the list reloads and the row's new status can be checked. After the last row
 * the signing screen starts BorrowSuccessActivity instead, whose next leads to the borrow records.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import static com.ixnelia.beauty.module.cosmetology.activity.BorrowActivityTest.click;
import static com.ixnelia.beauty.module.cosmetology.activity.BorrowActivityTest.layout;
import static com.ixnelia.beauty.module.cosmetology.activity.BorrowActivityTest.next;
import static com.ixnelia.beauty.module.cosmetology.activity.BorrowActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.module.cosmetology.presenter.Credit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing the agreements of a new loan: the list, each agreement page, the hand-drawn signature
 * (with the SMS code where the agreement asks for it), then the borrow success screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractListActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void signsEachAgreementThenBorrowSucceeds() {
        Credit credit = new Credit(backend).granted();
        String orderId = credit.order();
        Activity from = Robolectric.setupActivity(Activity.class);
        ContractListActivity.start(from, orderId);
        // The controller is kept, not just the activity, so the list can be paused and resumed
        // around each signing.
        ActivityController<ContractListActivity> controller = Robolectric.buildActivity(ContractListActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        ContractListActivity list = controller.get();
        RecyclerView rows = list.findViewById(R.id.recycle_contract);
        MainLooper.idleUntil(() -> rows.getAdapter().getItemCount() == 5);
        assertEquals("*请阅读并签署以下5个担保协议", text(list, R.id.tv_agreement_number));

        Intent success = null;
        for (int i = 0; i < 5; i++) {
            // The list is laid out again on each pass, because it reloads between signings.
            layout(rows);
            View row = rows.getChildAt(i);
            assertEquals("未签署", ((TextView) row.findViewById(R.id.tv_agreement_status)).getText().toString());
            // Pausing mirrors the list going to the background when the page opens; the later
            // resume is what makes it reload.
            controller.pause();
            click(row.findViewById(R.id.tv_agreement_status));
            Intent confirm = next(list);
            AgreementConfirmActivity page = Robolectric.buildActivity(AgreementConfirmActivity.class, confirm).setup().get();
            // The page title must match the tapped row's name, which shows the intent carried the
            // right agreement.
            assertEquals(((TextView) row.findViewById(R.id.tv_agreement_name)).getText().toString(), text(page, R.id.center_text));
            click(page.findViewById(R.id.text_next));
            AutographActivity sign = Robolectric.buildActivity(AutographActivity.class, next(page)).setup().get();
            // Tapping next on a blank pad must be refused with a toast before anything is drawn.
            click(sign.findViewById(R.id.text_next));
            assertEquals("您没有签名", ShadowToast.getTextOfLatestToast());
            draw(sign.findViewById(R.id.view_autograph));
            click(sign.findViewById(R.id.text_next));
            // Only intents whose tagSendSms extra is "1" lead to the SMS popup; the others sign
            // straight after the drawing.
            if ("1".equals(confirm.getStringExtra("tagSendSms"))) {
                View sms = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
                // The previous SMS is remembered so the wait below ends only once a fresh code has
                // been sent.
                String loginCode = backend.server.lastSms("13800138000");
                click(sms.findViewById(R.id.tv_get_code));
                MainLooper.idleUntil(() -> !loginCode.equals(backend.server.lastSms("13800138000")));
                ((EditText) sms.findViewById(R.id.et_msg_check_code)).setText(backend.server.lastSms("13800138000"));
                click(sms.findViewById(R.id.tv_msg_check_confirm));
            }
            MainLooper.idleUntil(() -> "签名成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            // Reset so that the next pass's wait can't match this row's toast.
            ShadowToast.reset();
            // The first four rows (i 0 to 3) return to the list; the fifth goes on to the success
            // screen.
            if (i < 4) {
                // the signing screens close and the list, shown again, reloads
                assertEquals(true, sign.isFinishing() && page.isFinishing());
                controller.resume();
                // Copied into an effectively final local so the lambda can use it.
                int signed = i;
                MainLooper.idleUntil(() -> {
                    layout(rows);
                    return "已签署".equals(((TextView) rows.getChildAt(signed).findViewById(R.id.tv_agreement_status)).getText().toString());
                });
            } else {
                success = next(sign);
            }
        }
        assertEquals(BorrowSuccessActivity.class.getName(), success.getComponent().getClassName());
        BorrowSuccessActivity done = Robolectric.buildActivity(BorrowSuccessActivity.class, success).setup().get();
        // The success screen fills in the amount after setup, hence the wait for 3,000.
        MainLooper.idleUntil(() -> "3,000元".equals(text(done, R.id.tv_borrow_success_money)));
        click(done.findViewById(R.id.text_next));
        assertEquals(BorrowRecordActivity.class.getName(), next(done).getComponent().getClassName());
    }

    /** A stroke across the pad, as a finger draws it. */
    private static void draw(View pad) {
        // All events share the down time t and are 20 ms apart. A down, two moves and an up give
        // the pad one stroke from (20,20) to (120,30).
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 120, 30, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 120, 30, 0));
    }
}
