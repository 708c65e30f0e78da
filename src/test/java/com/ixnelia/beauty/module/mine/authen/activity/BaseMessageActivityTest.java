/*
 * Walks the basic-information step from a logged-in user to submit. choose drives a row's
 * PickerDialog, and tapAddress steps through the AddressDialog list one level at a time; the test
 * also fills the text fields and feeds a fixed location straight into the screen's AMap listener.
 * Because the marriage choice is married, next stays disabled until the spouse screen is
 * completed, after which submit moves on to ProjectMessageActivity. The Screens helper in the same
 * package is used to log in, open the first screen and follow clicks to the next ones.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.components.view.address.widget.AddressDialog;
import com.ixnelia.beauty.components.view.picker.PickerDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The basic info step: every choice and field, the region from the address dialog, the location
 * from the AMap client, the spouse details when married, then the submit.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseMessageActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** opens a row's picker, turns the wheel to an item and confirms */
    private static void choose(BaseMessageActivity screen, int row, int item) {
        // Expects the row's click to show a PickerDialog as the latest dialog; item is a wheel
        // position from zero, so item 1 on the marriage row gives the married entry checked below.
        screen.findViewById(row).performClick();
        PickerDialog picker = (PickerDialog) ShadowDialog.getLatestDialog();
        picker.setSelection(item);
        picker.findViewById(R.id.tv_picker_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** waits until the address list shows a name first, then taps it */
    private static void tapAddress(Dialog dialog, String name) {
        ListView list = dialog.findViewById(R.id.lv_address);
        // The list reloads for each level, so waiting for the name at position 0 makes sure the
        // new level is shown before the tap; the tap always takes position 0.
        MainLooper.idleUntil(() -> list.getAdapter().getCount() > 0 && name.equals(list.getAdapter().getItem(0)));
        list.performItemClick(null, 0, 0);
    }

    @Test
    public void everyFieldThenSubmitOpensProject() throws Exception {
        Screens.logIn(backend, "13800138000");
        // The network provider and permissions are set before the screen opens, so they already
        // hold whenever the screen checks them.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        BaseMessageActivity screen = Screens.open(BaseMessageActivity.class, from -> BaseMessageActivity.start(from, "1"));
        // the AMap client's answer for the phone's position
        AMapLocation here = new AMapLocation("lbs");
        here.setErrorCode(0);
        here.setProvince("广东省");
        here.setCity("深圳市");
        here.setDistrict("南山区");
        // Calls the screen's listener field directly with error code 0, so the screen gets this
        // position without a running location client.
        screen.aMapLocationListener.onLocationChanged(here);

        screen.findViewById(R.id.layout_house_address).performClick();
        // Several dialogs can be showing, so the AddressDialog is picked by type rather than taken
        // as the latest one.
        Dialog address = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AddressDialog).findFirst().get();
        tapAddress(address, "广东省");
        tapAddress(address, "深圳市");
        tapAddress(address, "南山区");
        tapAddress(address, "南头街道");
        // The four chosen levels are joined without separators into the address text.
        assertEquals("广东省深圳市南山区南头街道", ((TextView) screen.findViewById(R.id.text_house_address)).getText().toString());
        ((EditText) screen.findViewById(R.id.edit_detailed_address)).setText("科技园1号");

        choose(screen, R.id.layout_marry, 1);
        assertEquals("已婚", ((TextView) screen.findViewById(R.id.text_marry)).getText().toString());
        choose(screen, R.id.layout_house_msg, 3);
        choose(screen, R.id.layout_month_wages, 1);
        choose(screen, R.id.layout_debt, 1);
        choose(screen, R.id.layout_repayment, 1);
        choose(screen, R.id.layout_employment, 1);
        ((EditText) screen.findViewById(R.id.edit_company_name)).setText("某科技公司");
        ((EditText) screen.findViewById(R.id.edit_company_address)).setText("深圳市南山区");
        ((EditText) screen.findViewById(R.id.et_person_email)).setText("a@b.com");
        // married: the spouse's details are still missing
        assertFalse(screen.findViewById(R.id.text_next).isClickable());

        // Only completing this spouse screen can make next clickable on the married form.
        SpouseActivity spouse = Screens.next(screen, R.id.layout_spouse_msg, SpouseActivity.class);
        ((EditText) spouse.findViewById(R.id.edit_spouse_name)).setText("李四");
        ((EditText) spouse.findViewById(R.id.edit_spouse_phone)).setText("1390013900");
        // 1390013900 has ten digits, so the phone check refuses it with a toast and the spouse
        // screen stays open.
        spouse.findViewById(R.id.text_next).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) spouse.findViewById(R.id.edit_spouse_phone)).setText("13900139000");
        MainLooper.pause();
        spouse.findViewById(R.id.text_next).performClick();
        // A valid spouse finishes SpouseActivity; after idling, the parent's spouse row shows the
        // filled-in text and next becomes clickable.
        assertTrue(spouse.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.common_ok_input), ((TextView) screen.findViewById(R.id.text_spouse_msg)).getText().toString());
        assertTrue(screen.findViewById(R.id.text_next).isClickable());

        MainLooper.pause();
        Screens.next(screen, R.id.text_next, ProjectMessageActivity.class);
        // Moving on to the project step also finishes this screen.
        assertTrue(screen.isFinishing());
    }
}
