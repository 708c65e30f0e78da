/*
 * Drives the liveness screen under Robolectric by feeding camera frames straight into its
 * FaceOverlapFragment and checking which screen, toast or dialog follows. open logs in a user,
 * verifies their ID card through the API, stores the refreshed status in preferences and launches
 * the screen from a plain Activity with the given returnType. The tests idle the main looper after
 * frames so posted work runs before the next step, and wait with MainLooper.idleUntil for outcomes
 * that depend on the backend.
 */
package com.ixnelia.beauty.module.mine.authen.view.linkface.liveness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.BaseApplication;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.module.mine.bank.activity.BankCardActivity;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.linkface.liveness.ui.FaceOverlapFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

/**
 * The liveness step behind its licence check: the camera's frames handed to the detection, the
 * result submitted to the stand-in; a failed or timed-out motion offers a retry.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LivenessActivityTest {

    /**
     * The same photo string AuthenPresentersTest uses, passed as both ID card photos.
     */
    private static final String JPEG = "/9j/4AAQSkZJRgABAQ==";

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * A blank 64 by 48 ARGB bitmap compressed to JPEG at quality 90; with the native graphics mode
     * the encoding yields real image bytes, unlike the three-byte array in the failure test.
     */
    private static byte[] frame() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** a user whose ID card is verified, on the liveness screen launched as IdCardModifyActivity does */
    private LivenessActivity open(String returnType) {
        BeautyApi api = BaseApplication.getInstance().getApiClient().getApiService();
        String userId = backend.logIn("13800138000").getUserId();
        api.submitIdCardInfo(userId, "张三", "440305199003151236", "深圳市公安局南山分局", "19900315", "汉", "1",
                "广东省深圳市南山区科技园1号", "20150101", "20350101", JPEG, JPEG).toBlocking().first();
        PreferenceHelper.saveUserStatic(RuntimeEnvironment.getApplication(), api.getUserStatic(userId).toBlocking().first().getData());
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LivenessActivity.launch(from, returnType);
        return Robolectric.buildActivity(LivenessActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static FaceOverlapFragment camera(LivenessActivity screen) {
        // Looked up through the platform fragment manager by its layout id; the cast fails if that
        // id holds another kind of fragment.
        return (FaceOverlapFragment) screen.getFragmentManager().findFragmentById(R.id.overlapFragment);
    }

    @Test
    public void fourMotionsSubmittedThenBankCard() {
        LivenessActivity screen = open("3");
        FaceOverlapFragment camera = camera(screen);
        // the face comes into the frame, then one frame per motion
        for (int i = 0; i < 5; i++) {
            // Five frames: one for the face entering and four motions; idling after each lets that
            // frame's handling finish before the next arrives.
            camera.onPreviewFrame(frame());
            shadowOf(Looper.getMainLooper()).idle();
        }
        MainLooper.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // With returnType "3" the screen moves on to the bank card list.
        assertEquals(BankCardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedPhotosCloseTheLoadingWithTheReason() {
        BeautyApi api = BaseApplication.getInstance().getApiClient().getApiService();
        // Unlike open, no ID card is submitted, so the stored status has no verified ID.
        String userId = backend.logIn("13800138000").getUserId();
        PreferenceHelper.saveUserStatic(RuntimeEnvironment.getApplication(), api.getUserStatic(userId).toBlocking().first().getData());
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LivenessActivity.launch(from, "1");
        LivenessActivity screen = Robolectric.buildActivity(LivenessActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 5; i++) {
            camera(screen).onPreviewFrame(frame());
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The submission is refused and the backend's message asking to finish ID card
        // verification first is shown as a toast.
        MainLooper.idleUntil(() -> "请先完成身份证认证".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog, the loading one, must already be closed when the reason is shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failureAndTimeOutOfferRetry() {
        LivenessActivity screen = open("1");
        FaceOverlapFragment camera = camera(screen);
        camera.onPreviewFrame(frame());
        // A valid frame followed by three bytes that are no image makes the capture fail.
        camera.onPreviewFrame(new byte[]{1, 2, 3});
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        // The retry dialog's title says capture failed and offers another try.
        assertEquals("采集失败，再试一次吧", shadowOf(retry).getTitle().toString());
        // The positive button starts over; the idle lets the restart run.
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // no motion within the time of one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // After 11 seconds of clock with no frame, the dialog title reports that the motion timed
        // out.
        assertEquals("动作超时", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
