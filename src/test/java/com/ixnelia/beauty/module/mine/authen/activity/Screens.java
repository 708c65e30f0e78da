package com.ixnelia.beauty.module.mine.authen.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.BaseApplication;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.util.PreferenceHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Steps the verification screen tests share: a logged-in user, a screen opened by its start method,
 * the screen a click opens.
 */
final class Screens {

    private Screens() {
    }

    /** logs in as LoginActivity does and keeps the user and its status; gives the user id */
    static String logIn(BackendRule backend, String phone) {
        String userId = backend.logIn(phone).getUserId();
        refreshStatus(userId);
        return userId;
    }

    /** stores the user's step status as the server has it, as the app does on its tabs */
    static void refreshStatus(String userId) {
        BeautyApi api = BaseApplication.getInstance().getApiClient().getApiService();
        PreferenceHelper.saveUserStatic(RuntimeEnvironment.getApplication(), api.getUserStatic(userId).toBlocking().first().getData());
    }

    /** opens a screen through the intent its start method builds (a second after any earlier click) */
    static <T extends Activity> T open(Class<T> cls, Consumer<Activity> start) {
        MainLooper.pause();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(from);
        return Robolectric.buildActivity(cls, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** waits for the screen that an activity opens next and starts it */
    static <T extends Activity> T opened(Activity from, Class<T> cls) {
        MainLooper.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("opened " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** clicks a view and starts the screen it opens */
    static <T extends Activity> T next(Activity from, int viewId, Class<T> cls) {
        from.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return opened(from, cls);
    }

    /** lets the screen draw a frame, so lists lay out their rows */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** the shown views of a list or layout with the given id, in order */
    static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** the shown text view with this text under a root */
    static View withText(View root, int id, String text) {
        for (View v : views(root, id)) {
            if (text.equals(((TextView) v).getText().toString())) {
                return v;
            }
        }
        throw new AssertionError("no \"" + text + "\" shown");
    }

    /** waits until a list shows rows */
    static void rowsShown(RecyclerView list) {
        MainLooper.idleUntil(() -> {
            frame();
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0;
        });
    }

    /** scans the first partner's code (the app's scan path) and gives the credit application opened */
    static int creditId(BackendRule backend, String userId) {
        BeautyApi api = BaseApplication.getInstance().getApiClient().getApiService();
        api.getByPath("agency/" + backend.server.seed().getJSONArray("agencies").getJSONObject(0).getString("code"), userId)
                .toBlocking().first();
        return api.getCreditOrder(userId).toBlocking().first().getData().getCreditCoopVoList().get(0)
                .getCreditOrderVoList().get(0).getCreditId();
    }
}
