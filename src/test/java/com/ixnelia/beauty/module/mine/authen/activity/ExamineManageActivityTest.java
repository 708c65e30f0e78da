/*
 * Checks the credit-review list reached from MainActivity's Mine tab twice: before any credit
 * exists, when the no-data view appears, and after a credit is created and its questionnaire pages
 * are answered through the API. The order row is then found by the first agency name in the server
 * seed, and its submit-data button leads to ExamineDataActivity, where the question status reads
 * as filled in and the picture status stays empty.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.BaseApplication;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.module.home.MainActivity;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.RiskCheckItem;
import com.ixnelia.beauty.network.bean.RiskQuestion;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The credit-review list from the Mine tab (empty before any application), and the review status of one credit.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamineManageActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void mineTabListsCreditsAndOneShowsItsStatus() {
        String userId = Screens.logIn(backend, "13800138000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("notification", "")).setup().get();
        main.findViewById(R.id.layout_menu_mine).performClick();
        // Idles one simulated second so delayed work from switching tabs has run before the row is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // no application yet: the list says so
        ExamineManageActivity empty = Screens.next(main, R.id.ll_examine_manage, ExamineManageActivity.class);
        MainLooper.idleUntil(() -> empty.findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE);

        // The credit is created only after the empty check, so the first list load cannot see it.
        int creditId = Screens.creditId(backend, userId);
        // the questionnaire answered already
        BeautyApi api = BaseApplication.getInstance().getApiClient().getApiService();
        // Pages 1 to 3 are handled one at a time: each page's questions are fetched, answered and
        // submitted under that page number.
        for (int page = 1; page <= 3; page++) {
            List<RiskCheckItem> items = new ArrayList<>();
            for (RiskQuestion.RiskCheckItemVo vo : api.getRiskQuestion(page, creditId).toBlocking().first().getData().getRiskCheckItemVoList()) {
                RiskCheckItem item = new RiskCheckItem();
                item.setItemId(vo.getItemId());
                // Always the first option, so the answers do not depend on what the options say.
                item.setItemOption(vo.getItemOption().get(0));
                items.add(item);
            }
            api.submitRiskCheck(userId, creditId, page, items).toBlocking().first();
        }

        MainLooper.pause();
        ExamineManageActivity list = Screens.next(main, R.id.ll_examine_manage, ExamineManageActivity.class);
        RecyclerView orders = list.findViewById(R.id.recycle_examine_manage);
        Screens.rowsShown(orders);
        String partner = backend.server.seed().getJSONArray("agencies").getJSONObject(0).getString("name");
        // The expected hospital name is the first agency in the seed JSON, so the check follows
        // the seed.
        Screens.withText(orders, R.id.tv_hospital_name, partner);
        ExamineDataActivity data = Screens.next(list, R.id.tv_submit_data, ExamineDataActivity.class);
        TextView question = data.findViewById(R.id.tv_examine_question);
        MainLooper.idleUntil(() -> question.getText().length() > 0);
        assertEquals(data.getString(R.string.common_ok_input), question.getText().toString());
        // Only the questionnaire was answered, so the picture status stays empty.
        assertEquals("", ((TextView) data.findViewById(R.id.tv_examine_picture)).getText().toString());
    }
}
