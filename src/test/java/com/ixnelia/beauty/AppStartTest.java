package com.ixnelia.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixnelia.beauty.module.home.MainActivity;
import com.ixnelia.beauty.module.home.activity.SplashActivity;
import com.ixnelia.beauty.module.home.activity.WelcomeActivity;
import com.ixnelia.beauty.module.home.fragment.HomeFragment;
import com.ixnelia.beauty.module.home.fragment.MineFragment;
import com.ixnelia.beauty.module.login.activity.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the manifest's launcher launched as a phone would, followed through the app's own
 * navigation to the Home tab, with a PNG and the texts of each screen reached.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void launcherLeadsThroughGuideToHome() throws Exception {
        // The same intent a home screen sends, MAIN with LAUNCHER limited to this package, so the
        // manifest alone decides the first activity.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // Exactly one launcher entry is expected; a second one fails here.
        assertEquals(1, found.size());
        assertEquals(WelcomeActivity.class.getName(), found.get(0).activityInfo.name);
        // Makes the intent explicit for the resolved component, as the system's launch intent
        // would be.
        launch.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);

        Activity activity = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        List<String> reached = new ArrayList<>();
        while (true) {
            // Each pass first lets pending answers and delayed posts finish, so the screen is shot
            // in its settled state.
            settle();
            reached.add(shoot(activity));
            if (activity instanceof SplashActivity) {
                ViewPager pager = activity.findViewById(R.id.viewpager);
                // Jumps to the last guide page, the adapter count minus one; for example, 3 pages
                // give index 2.
                int last = pager.getAdapter().getCount() - 1;
                pager.setCurrentItem(last);
                settle();
                // The pager keeps several pages as children, so each page is searched and only a
                // next button that is visible gets clicked.
                for (int i = 0; i < pager.getChildCount(); i++) {
                    View next = pager.getChildAt(i).findViewById(R.id.image_next);
                    if (next.getVisibility() == View.VISIBLE) {
                        next.performClick();
                    }
                }
            }
            // Reading the started intent consumes it; null means this screen started nothing,
            // which ends the walk.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started == null) {
                break;
            }
            // Loads the started class by name and sets it up with its intent, standing in for the
            // system starting it.
            activity = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        }
        // The walk must pass exactly these three screens in this order, built from the names that
        // shoot returns.
        assertEquals("[WelcomeActivity, SplashActivity, MainActivity]", reached.toString());

        RecyclerView navigation = activity.findViewById(R.id.home_recycler_navigation);
        RecyclerView recommend = activity.findViewById(R.id.home_recycler_recommend);
        assertEquals(backend.server.seed().getJSONArray("navigation").size(), navigation.getAdapter().getItemCount());
        assertEquals(backend.server.seed().getJSONArray("information").size(), recommend.getAdapter().getItemCount());
        // texts walks the whole window, so the seeded title is found in any visible TextView.
        assertTrue(texts(activity.getWindow().getDecorView(), new ArrayList<>()).contains("换季护肤的三个要点"));
    }

    @Test
    public void tabsSwitchAndStageAsksToLogIn() throws Exception {
        // Started directly, with an empty notification extra, because the tab checks need only
        // MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("notification", "")).setup().get();
        settle();
        // the stand-in's update answer shows the stage tab, so the goods tab stays hidden
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_menu_stage).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.layout_menu_goods).getVisibility());
        // Parallel arrays: clicking tabs[i] must leave only shown[i] visible.
        int[] tabs = {R.id.layout_menu_mine, R.id.layout_menu_home};
        Class<?>[] shown = {MineFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            settle();
            assertTrue(main.findViewById(tabs[i]).isSelected());
            List<String> visible = new ArrayList<>();
            // Collects every visible fragment by simple name, so a second visible fragment makes
            // the comparison fail.
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) {
                    visible.add(fragment.getClass().getSimpleName());
                }
            }
            assertEquals("[" + shown[i].getSimpleName() + "]", visible.toString());
        }
        // With no user saved, the stage tab must start LoginActivity instead of switching tabs.
        main.findViewById(R.id.layout_menu_stage).performClick();
        settle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // The home tab, clicked last in the loop, stays selected because the stage click did not
        // switch.
        assertTrue(main.findViewById(R.id.layout_menu_home).isSelected());
    }

    /** Runs the main looper, with time passing, until the answers of the stand-in are in. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    /** Draws the screen to target/start/<name>.png, prints its visible texts and gives its name. */
    private static String shoot(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        View v = activity.getWindow().getDecorView().getRootView();
        // 720x1280 px is the config's 360x640 dp at xhdpi's density 2.
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 1280);
        // images load once their views have a size
        settle();
        Bitmap b = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // a scrolling pager moves only when drawn: a first frame, then the one written
        v.draw(new Canvas(b));
        // A second of looper time between the two draws lets the pager's scroll move; the second
        // draw overwrites the first in the same bitmap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.draw(new Canvas(b));
        File dir = new File("target/start");
        dir.mkdirs();
        // PNG is lossless, so the quality of 100 does not change the written file.
        try (FileOutputStream o = new FileOutputStream(new File(dir, name + ".png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println(name + ": " + texts(v, new ArrayList<>()));
        return name;
    }

    /**
     * Collects texts depth-first into out and returns it. A view that is not VISIBLE cuts off its
     * whole subtree, and empty TextViews are skipped.
     */
    private static List<String> texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }
}
