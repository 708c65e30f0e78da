/*
 * Fills the urgent-contacts step: two relations chosen from picker dialogs and two people picked
 * from a stub phone book, after which Next opens the bank card screen. It also checks that a
 * number the screen rejects shows a toast and leaves the phone book open for another pick. Numbers
 * are shown without their separators or country prefix: "137-0013-7000" becomes 13700137000, and
 * "+86 136 0013 6000" becomes 13600136000.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.StubProvider;
import com.ixnelia.beauty.components.view.picker.PickerDialog;
import com.ixnelia.beauty.module.mine.bank.activity.BankCardAddActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The urgent contacts step: two relations from the pickers, two people from the phone book, then the submit.
 */
@RunWith(RobolectricTestRunner.class)
public class UrgentContactActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** the phone's contacts provider, with three numbers as people store them */
    public static class PhoneBook extends StubProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The columns are whatever projection the app asks for, and each row has four values,
            // so MatrixCursor.addRow throws unless that projection has exactly four columns.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"张父", "137-0013-7000", 0, 1});
            c.addRow(new Object[]{"王五", "+86 136 0013 6000", 0, 2});
            // The landline row is the one the screen refuses in the test.
            c.addRow(new Object[]{"物业", "0755-12345678", 0, 3});
            return c;
        }
    }

    /**
     * Picks an item by index and confirms; the idle lets the chosen text reach the screen.
     */
    private static void relation(UrgentContactActivity screen, int row, int item) {
        screen.findViewById(row).performClick();
        PickerDialog picker = (PickerDialog) ShadowDialog.getLatestDialog();
        picker.setSelection(item);
        picker.findViewById(R.id.tv_picker_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** opens the phone book from a row and taps a person in it */
    private static ContactsListActivity pick(UrgentContactActivity screen, int row, String name) {
        // The 600 ms idle gives the list time to load the contacts, and populateItems then creates
        // its rows without a layout pass.
        ContactsListActivity book = Screens.next(screen, row, ContactsListActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ListView list = book.findViewById(R.id.recycle);
        shadowOf(list).populateItems();
        ((View) Screens.withText(list, R.id.tv_name, name).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return book;
    }

    private static String text(UrgentContactActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void twoContactsFromThePhoneBookThenBankCard() {
        Screens.logIn(backend, "13800138000");
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        UrgentContactActivity screen = Screens.open(UrgentContactActivity.class, from -> UrgentContactActivity.start(from, "1"));
        assertFalse(screen.findViewById(R.id.text_next).isClickable());

        relation(screen, R.id.layout_contact_first_relation, 0);
        ContactsListActivity book = pick(screen, R.id.layout_contact_first_name, "物业");
        // A refused number keeps the book open, so the next pick can be made on the same screen.
        assertEquals("此号码不可添加", ShadowToast.getTextOfLatestToast());
        assertFalse(book.isFinishing());
        ((View) Screens.withText(book.findViewById(R.id.recycle), R.id.tv_name, "张父").getParent()).performClick();
        assertTrue(book.isFinishing());
        // Index 0 gives "父母" in the first picker and "朋友" in the second, so the two pickers hold
        // different lists.
        relation(screen, R.id.layout_contact_second_relation, 0);
        // The phone row of the second contact opens the same book.
        pick(screen, R.id.layout_contact_second_phone, "王五");
        // The chosen name is shown, and the number loses its dashes.
        assertEquals("父母 张父 13700137000", text(screen, R.id.text_contact_first_relation) + " "
                + text(screen, R.id.text_contact_first_name) + " " + text(screen, R.id.text_contact_first_phone));
        assertEquals("朋友 王五 13600136000", text(screen, R.id.text_contact_second_relation) + " "
                + text(screen, R.id.text_contact_second_name) + " " + text(screen, R.id.text_contact_second_phone));
        assertTrue(screen.findViewById(R.id.text_next).isClickable());

        // With both contacts complete, Next leads to adding a bank card.
        Screens.next(screen, R.id.text_next, BankCardAddActivity.class);
    }
}
