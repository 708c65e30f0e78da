/*
 * Covers the add-card screen under Robolectric with a user logged in before each test: number
 * length and bank-name checks, the agreement check, binding with an SMS code typed into the code
 * dialog, that dialog's back, background and recreation behaviour, and a number filled in from a
 * scan result. open and shown build the screen from the intent its starter leaves on the shadow
 * and wait until the phone field and the stored user status are present. click, enter and toast
 * each idle the main looper so queued handlers run before the test looks, and CodeKeys finds the
 * code dialog and types digits into it.
 */
package com.ixnelia.beauty.module.mine.bank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.module.mine.bank.view.CodeKeys;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.linkface.ocr.bankcard.BankCard;
import com.linkface.utils.LFIntentTransportData;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding a bank card: number checks, bank name, agreement, SMS-code binding, and a scanned card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BankCardAddActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void logIn() {
        // The binding tests read this phone's codes through lastSms.
        backend.logIn("13800138000");
    }

    @Test
    public void numberAgreementAndBankNameChecks() throws Exception {
        BankCardAddActivity add = open(Robolectric.buildActivity(Activity.class).setup().get());
        EditText number = add.findViewById(R.id.edit_bank_add_number);
        View next = add.findViewById(R.id.text_next);
        click(next);
        // Next with an empty number gives a toast asking for the card number.
        assertEquals("请输入银行卡号", toast());

        enter(number, "62220202001123");
        // 14 digits leave next unclickable and 15 make it clickable, so the limit lies between the
        // two.
        assertFalse(next.isClickable());
        enter(number, "622202020011234");
        assertTrue(next.isClickable());

        enter(number, "6222020200112345");
        number.clearFocus();
        // Clearing focus after a 16-digit number brings the bank-name row into view with the bank
        // matched for that number.
        MainLooper.idleUntil(() -> add.findViewById(R.id.layout_bank_name).getVisibility() == View.VISIBLE);
        assertEquals("中国工商银行", ((TextView) add.findViewById(R.id.text_bank_name)).getText().toString());

        enter(number, "9999999999999999");
        number.clearFocus();
        // A number no bank matches gives the toast that this card is not supported yet.
        MainLooper.idleUntil(() -> "暂不支持该银行卡".equals(ShadowToast.getTextOfLatestToast()));

        click(add.findViewById(R.id.iv_bank_select));
        click(next);
        // After a tap on the agreement icon, next is refused with the toast asking to agree to the
        // agreements.
        assertEquals("请同意相关协议", toast());
    }

    @Test
    public void smsCodeBindsTheCardShownInTheList() throws Exception {
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        BankCardActivity.start(mine);
        BankCardActivity cards = Robolectric.buildActivity(BankCardActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        MainLooper.pause();
        // The list's next button opens the add screen, which shown builds and waits for.
        click(cards.findViewById(R.id.text_next));
        BankCardAddActivity add = shown(cards);
        EditText number = add.findViewById(R.id.edit_bank_add_number);
        enter(number, "6222020200112345");
        MainLooper.pause();
        click(add.findViewById(R.id.text_next));
        // The dialog appears only after the code request has been answered.
        MainLooper.idleUntil(() -> CodeKeys.dialog(add) != null);
        String code = backend.server.lastSms("13800138000");
        // The typed code always differs from the real one: "111111" if the real code is "000000",
        // otherwise "000000".
        CodeKeys.type(CodeKeys.dialog(add), code.equals("000000") ? "111111" : "000000");
        MainLooper.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code shows the wrong-code toast and closes the dialog.
        assertNull(CodeKeys.dialog(add));

        MainLooper.pause();
        click(add.findViewById(R.id.text_next));
        MainLooper.idleUntil(() -> CodeKeys.dialog(add) != null);
        // lastSms is read after the second dialog appears, so it is the latest code the server
        // sent.
        CodeKeys.type(CodeKeys.dialog(add), backend.server.lastSms("13800138000"));
        MainLooper.idleUntil(add::isFinishing);
        // The correct code finishes the add screen with the toast that the card was bound.
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        RecyclerView list = cards.findViewById(R.id.recycler_list);
        // The list screen still open behind refreshes to one row holding the entered number.
        MainLooper.idleUntil(() -> BankCardActivityTest.frame() && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("6222020200112345", ((TextView) list.getChildAt(0).findViewById(R.id.text_bank_number)).getText().toString());
    }

    @Test
    public void codeDialogIgnoresBackCountsOnAfterTheAppReturnsAndGoesWithTheScreen() throws Exception {
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        BankCardAddActivity.start(mine, "4");
        ActivityController<BankCardAddActivity> screen = Robolectric.buildActivity(BankCardAddActivity.class, shadowOf(mine).getNextStartedActivity()).setup();
        BankCardAddActivity add = screen.get();
        // Waits for the stored user status before typing the number.
        MainLooper.idleUntil(() -> PreferenceHelper.getUserStatic(add) != null);
        enter(add.findViewById(R.id.edit_bank_add_number), "6222020200112345");
        MainLooper.pause();
        click(add.findViewById(R.id.text_next));
        MainLooper.idleUntil(() -> CodeKeys.dialog(add) != null);

        CodeKeys.dialog(add).getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // A back press on the dialog leaves it open.
        assertNotNull(CodeKeys.dialog(add));

        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        screen.restart().start().resume();
        // 5 s stopped plus 61 s after returning: by then the countdown shows resend and can be
        // tapped again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        TextView resend = CodeKeys.dialog(add).getDialog().findViewById(R.id.text_count_down);
        assertEquals("重新发送", resend.getText().toString());
        assertTrue(resend.isClickable());

        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreation replaces the instance held in add, which ends destroyed.
        assertTrue(add.isDestroyed());
    }

    @Test
    public void scanStopsAtTheLicenceAndAScannedCardFillsTheNumber() throws Exception {
        // Camera and storage are granted up front, so a missing permission is not what stops the
        // scan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        BankCardAddActivity add = open(Robolectric.buildActivity(Activity.class).setup().get());
        click(add.findViewById(R.id.layout_bank_camera));
        MainLooper.idleUntil(() -> "证件识别授权获取失败".equals(ShadowToast.getTextOfLatestToast()));
        // The camera row ends at the toast that recognition authorisation failed, and no scanner
        // screen is started.
        assertNull(shadowOf(add).getNextStartedActivity());

        // behind the licence: the scanner's result as the SDK hands it back
        LFIntentTransportData.getInstance().putData("com.linkface.card.scanResult",
                new BankCard("6222 0202 0011 2345", "中国工商银行", "01020000", "牡丹灵通卡", "借记卡"));
        // Request code 2000 and result code 1 are passed with no intent; the card was put into
        // LFIntentTransportData under the scan-result key just above.
        shadowOf(add).callOnActivityResult(2000, 1, null);
        MainLooper.idleUntil(() -> add.findViewById(R.id.layout_bank_name).getVisibility() == View.VISIBLE);
        // The spaced number "6222 0202 0011 2345" lands in the field as "6222020200112345", the
        // bank-name row shows, and next becomes clickable.
        assertEquals("6222020200112345", ((EditText) add.findViewById(R.id.edit_bank_add_number)).getText().toString());
        assertEquals("中国工商银行", ((TextView) add.findViewById(R.id.text_bank_name)).getText().toString());
        assertTrue(add.findViewById(R.id.text_next).isClickable());
    }

    /** Opens the add screen as the card list does, once the user's status is shown. */
    private static BankCardAddActivity open(Activity from) {
        MainLooper.pause();
        BankCardAddActivity.start(from, "4");
        return shown(from);
    }

    private static BankCardAddActivity shown(Activity from) {
        BankCardAddActivity add = Robolectric.buildActivity(BankCardAddActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Both the phone field's text and the stored user status must be present before a test
        // touches the screen.
        MainLooper.idleUntil(() -> ((TextView) add.findViewById(R.id.text_bank_add_phone)).length() > 0
                && PreferenceHelper.getUserStatic(add) != null);
        return add;
    }

    /** A tap; ButterKnife takes the next one once the looper has run. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void enter(EditText number, String text) {
        // Focus is taken first so that a later clearFocus is a real focus change, which the
        // bank-name checks wait on.
        number.requestFocus();
        number.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        // Idles first, so a toast posted by the last action has been shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
