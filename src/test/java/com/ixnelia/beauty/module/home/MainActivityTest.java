package com.ixnelia.beauty.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.module.home.fragment.HomeFragment;
import com.ixnelia.beauty.module.mine.setting.dialog.DownloadingDialog;
import com.ixnelia.beauty.module.mine.setting.dialog.UpdateDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** A newer version: the dialog (close only when not forced), the download with its progress, then the install Intent. */
    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        System.setProperty("beauty.version", "1.0.1");
        UpdateDialog offer = offer();
        assertEquals(View.VISIBLE, offer.findViewById(R.id.img_update_close).getVisibility());
        offer.findViewById(R.id.img_update_close).performClick();
        assertFalse(offer.isShowing());

        backend.server.seed().getJSONObject("version").put("hasForcedUpgrade", "1");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        offer = offer();
        assertEquals(View.GONE, offer.findViewById(R.id.img_update_close).getVisibility());
        offer.findViewById(R.id.tv_update_confirm).performClick();
        assertFalse(offer.isShowing());
        NumberProgressBar bar = ((DownloadingDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.pb_downloading_content);
        List<Integer> progress = new ArrayList<>();
        MainLooper.idleUntil(() -> progress.add(bar.getProgress()) && shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(progress.toString(), progress.stream().anyMatch(p -> p > 0 && p < 100));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("android.intent.action.INSTALL_PACKAGE", install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertTrue(apk.getName().endsWith("_v1.0.1.apk"));
        byte[] bytes = Files.readAllBytes(apk.toPath());
        assertEquals(BackendServer.APK_SIZE, bytes.length);
        assertEquals("PK\u0003\u0004beauty-apk", new String(bytes, 0, 14, "UTF-8"));
    }

    /** A download cut off midway: no install, the screen stays, and no part of the apk is kept for the next try. */
    @Test
    public void interruptedDownloadKeepsTheScreenAndNoApk() {
        System.setProperty("beauty.version", "1.0.1");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        offer().findViewById(R.id.tv_update_confirm).performClick();
        DownloadingDialog downloading = (DownloadingDialog) ShadowDialog.getLatestDialog();
        NumberProgressBar bar = downloading.findViewById(R.id.pb_downloading_content);
        MainLooper.idleUntil(() -> bar.getProgress() > 0);
        backend.server.stop();
        MainLooper.idleUntil(() -> !downloading.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(offered.isFinishing());
        assertEquals(0, app.getExternalFilesDir("upgrade_apk").list().length);
    }

    @Test
    public void recreatedScreenKeepsOneHomeTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("notification", "")).setup();
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
    }

    @After
    public void clearSetting() {
        System.clearProperty("beauty.version");
    }

    /** Back once shows the message; twice within 2 s leaves. */
    @Test
    public void backTwiceLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("notification", "")).setup().get();
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        sleep(2100);
        ShadowToast.reset();
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        sleep(1000);
        back(main);
        assertTrue(main.isFinishing());
    }

    /** The screen that offer() opened. */
    private MainActivity offered;

    private UpdateDialog offer() {
        ShadowDialog.reset();
        MainActivity.start(host(), "");
        offered = Robolectric.buildActivity(MainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        sleep(1050);
        return (UpdateDialog) dialog;
    }

    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private android.app.Activity host;

    /** The screen MainActivity.start is called from. */
    private android.app.Activity host() {
        host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        return host;
    }

    /** Lets wall-clock time pass (ClickFilter and the back rule read it) with the main looper running. */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
