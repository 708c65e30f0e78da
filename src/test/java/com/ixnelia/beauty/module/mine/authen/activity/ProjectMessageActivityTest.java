/*
 * Walks the project step: a logged-in user opens the screen, picks a group through the letter bar,
 * picks an item on the second screen, enters an amount, and Next then opens the urgent-contacts
 * screen. Next stays disabled until both a project and an amount are set, and on the second screen
 * until an item is chosen.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The project step: the two-level project choice (with its letter bar) and the amount, then the submit.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectMessageActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void chooseProjectAndAmountThenContacts() {
        Screens.logIn(backend, "13800138000");
        ProjectMessageActivity screen = Screens.open(ProjectMessageActivity.class, from -> ProjectMessageActivity.start(from, "1"));
        // At the start there is neither a project nor an amount.
        assertFalse(screen.findViewById(R.id.text_next).isClickable());

        ProjectFirstActivity first = Screens.next(screen, R.id.ll_select_project, ProjectFirstActivity.class);
        RecyclerView groups = first.findViewById(R.id.recycle_project);
        Screens.rowsShown(groups);
        // a finger on "Y" of the letter bar (27 rows: "#", "A" … "Z")
        View bar = first.findViewById(R.id.side_project);
        // For 27 equal rows, "Y" is at index 25 (0 "#", 1 "A" … 25 "Y"), so 25.5/27 of the height
        // is the middle of its row.
        float y = bar.getHeight() * 25.5f / 27;
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent; the label checked next shows the letter it reached.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        assertEquals("Y", ((TextView) first.findViewById(R.id.tv_sidebar)).getText().toString());
        // A frame passes so the jump to the letter is laid out before the group is searched for.
        Screens.frame();
        Screens.withText(groups, R.id.tv_project_name, "眼部整形").performClick();
        ProjectSecondActivity second = Screens.opened(first, ProjectSecondActivity.class);
        assertEquals("眼部整形", ((TextView) second.findViewById(R.id.center_text)).getText().toString());
        assertFalse(second.findViewById(R.id.text_next).isClickable());
        RecyclerView items = second.findViewById(R.id.recycle_project_specific);
        Screens.rowsShown(items);
        // Choosing the first item is what enables Next.
        Screens.views(items, R.id.ll_project_specific).get(0).performClick();
        assertTrue(second.findViewById(R.id.text_next).isClickable());
        second.findViewById(R.id.text_next).performClick();
        // The idle lets the first screen finish and hands the choice back, where it shows as
        // group/item.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isFinishing());
        assertEquals("眼部整形/双眼皮", ((TextView) screen.findViewById(R.id.tv_project)).getText().toString());

        ((EditText) screen.findViewById(R.id.et_amount)).setText("3000");
        assertTrue(screen.findViewById(R.id.text_next).isClickable());
        // Paused before the last tap, as in Screens.open.
        MainLooper.pause();
        Screens.next(screen, R.id.text_next, UrgentContactActivity.class);
    }
}
