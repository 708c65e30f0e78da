/*
 * Tests the ID card scan and edit screens with a logged-in user and storage and camera permission
 * granted. scan taps a card side, puts a JPEG and an IDCard into LFIntentTransportData, and then
 * delivers an activity result with request code 2 and result code 1 to the screen. modifyScreen
 * scans the front and then the back and follows next to IdCardModifyActivity, where the last three
 * tests start.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.R;
import com.linkface.ocr.idcard.IDCard;
import com.linkface.utils.LFIntentTransportData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

/**
 * The ID card steps: the scan of both sides (behind the licence check) and the edit and submit of its data.
 */
@RunWith(RobolectricTestRunner.class)
public class IdCardActivitiesTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void setUp() {
        Screens.logIn(backend, "13800138000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Encodes a blank 86 by 54 bitmap as JPEG at quality 90, giving bytes to place under the
     * rectified-image key.
     */
    private static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(86, 54, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** taps a side (the scan stops at the licence), then hands the screen the scanner's result for it */
    private static void scan(IdCardAuthActivity screen, int side, IDCard card) {
        screen.findViewById(side).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both entries are placed before the result is delivered, so they are present when the
        // screen handles it.
        LFIntentTransportData.getInstance().putData("com.linkface.card.rectifiedImage", jpeg());
        LFIntentTransportData.getInstance().putData("com.linkface.card.scanResult", card);
        shadowOf(screen).callOnActivityResult(2, 1, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static IdCardModifyActivity modifyScreen() {
        IdCardAuthActivity screen = Screens.open(IdCardAuthActivity.class, from -> IdCardAuthActivity.start(from, "1"));
        scan(screen, R.id.iv_zheng, new IDCard("张三", "男", "汉", "19900315", "广东省深圳市南山区科技园1号", "440305199003151236", null, null));
        // After the front alone next stays disabled; the back side's issuing authority and
        // validity period complete the card.
        assertFalse(screen.findViewById(R.id.text_next).isClickable());
        scan(screen, R.id.iv_fan, new IDCard(null, null, null, null, null, null, "深圳市公安局南山分局", "20150101-20350101"));
        assertTrue(screen.findViewById(R.id.text_next).isClickable());
        return Screens.next(screen, R.id.text_next, IdCardModifyActivity.class);
    }

    @Test
    public void scanStopsAtLicenceMessage() {
        IdCardAuthActivity screen = Screens.open(IdCardAuthActivity.class, from -> IdCardAuthActivity.start(from, "1"));
        // The same tap as in scan, but with no result delivered, to see what the screen does by
        // itself.
        screen.findViewById(R.id.iv_zheng).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("证件识别授权获取失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void bothSidesFillTheEditScreen() throws Exception {
        IdCardModifyActivity modify = modifyScreen();
        // The edit screen is filled from the front side's name, sex, birth date and ID number.
        assertEquals("张三", ((EditText) modify.findViewById(R.id.edit_modify_name)).getText().toString());
        assertEquals("男", ((TextView) modify.findViewById(R.id.text_modify_sex)).getText().toString());
        assertEquals("19900315", ((TextView) modify.findViewById(R.id.text_modify_birthday)).getText().toString());
        assertEquals("440305199003151236", ((EditText) modify.findViewById(R.id.edit_modify_card)).getText().toString());
        assertTrue(modify.findViewById(R.id.text_next).isClickable());
    }

    @Test
    public void addressFilledLastEnablesNext() throws Exception {
        IdCardModifyActivity modify = modifyScreen();
        EditText address = modify.findViewById(R.id.edit_modify_address);
        // Clearing the address alone is enough to disable next, and refilling it enables next
        // again.
        address.setText("");
        assertFalse(modify.findViewById(R.id.text_next).isClickable());
        address.setText("广东省深圳市南山区");
        assertTrue(modify.findViewById(R.id.text_next).isClickable());
    }

    @Test
    public void badIdBlocksNextAndSubmitGoesToLiveness() throws Exception {
        IdCardModifyActivity modify = modifyScreen();
        EditText id = modify.findViewById(R.id.edit_modify_card);
        // This differs from the scanned number only in its last character, the check character, so
        // the number is rejected and the sex field shows the error text.
        id.setText("440305199003151235");
        assertEquals("身份证输入错误,无法识别", ((TextView) modify.findViewById(R.id.text_modify_sex)).getText().toString());
        assertFalse(modify.findViewById(R.id.text_next).isClickable());
        // Another number whose check character fits makes next clickable again.
        id.setText("110101199003078515");
        assertTrue(modify.findViewById(R.id.text_next).isClickable());
        ((EditText) modify.findViewById(R.id.edit_modify_name)).setText("张三丰");
        MainLooper.pause();
        modify.findViewById(R.id.text_next).performClick();
        // the liveness step needs its licence first: the stand-in's download refuses it
        MainLooper.idleUntil(() -> "活体检测授权获取失败".equals(ShadowToast.getTextOfLatestToast()));
        // The ID submit had already succeeded before the liveness licence failed, as this earlier
        // toast shows.
        assertTrue(ShadowToast.showedToast("身份证认证成功"));
    }
}
