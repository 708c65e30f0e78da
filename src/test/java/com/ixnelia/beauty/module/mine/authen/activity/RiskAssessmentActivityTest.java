/*
 * Answers the three-page risk questionnaire opened from a credit's review screen, goes back once
 * from the last page, and checks the screen finishes after the last page is submitted. The title
 * "风险测评（n/3）" tells which page is shown, and each page is answered by tapping the first option of
 * every question row.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The risk questionnaire of one credit, from its review screen: three pages, back and finish.
 */
@RunWith(RobolectricTestRunner.class)
public class RiskAssessmentActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private static String title(RiskAssessmentActivity screen) {
        return ((TextView) screen.findViewById(R.id.center_text)).getText().toString();
    }

    /** waits for a page, then taps the first option of each question; Next opens only with the last one */
    private static void answer(RiskAssessmentActivity screen, int page) {
        // The title is the sign that the page has arrived; the rows are then waited for
        // separately.
        MainLooper.idleUntil(() -> title(screen).equals("风险测评（" + page + "/3）"));
        RecyclerView list = screen.findViewById(R.id.recycle_risk);
        Screens.rowsShown(list);
        // Only rows that are laid out are answered. Next is checked before each tap, so it has to
        // stay disabled until the last question has an answer.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertFalse(screen.findViewById(R.id.text_next).isClickable());
            List<View> options = Screens.views(list.getChildAt(i), R.id.tv_item_option);
            options.get(0).performClick();
        }
        assertTrue(screen.findViewById(R.id.text_next).isClickable());
    }

    private static void next(RiskAssessmentActivity screen) {
        // Pausing first follows the pattern Screens uses before a tap that changes screens.
        MainLooper.pause();
        screen.findViewById(R.id.text_next).performClick();
    }

    @Test
    public void threePagesWithBackThenFinish() {
        String userId = Screens.logIn(backend, "13800138000");
        int creditId = Screens.creditId(backend, userId);
        ExamineDataActivity data = Screens.open(ExamineDataActivity.class, from -> ExamineDataActivity.start(from, creditId));
        RiskAssessmentActivity screen = Screens.next(data, R.id.ll_examine_question, RiskAssessmentActivity.class);

        answer(screen, 1);
        next(screen);
        answer(screen, 2);
        next(screen);
        answer(screen, 3);
        // On the last page, Next reads as the finish text.
        assertEquals(screen.getString(R.string.common_finish), ((TextView) screen.findViewById(R.id.text_next)).getText().toString());
        // back to page 2: its answers come back from the server
        screen.findViewById(R.id.left_image).performClick();
        MainLooper.idleUntil(() -> title(screen).equals("风险测评（2/3）"));
        Screens.rowsShown(screen.findViewById(R.id.recycle_risk));
        assertTrue(screen.findViewById(R.id.text_next).isClickable());
        next(screen);
        // Page 3 has to be answered again before it can finish.
        answer(screen, 3);
        next(screen);
        // Finishing the screen is the sign that the last page was accepted.
        MainLooper.idleUntil(screen::isFinishing);
    }
}
