/*
 * Drives the stage tab of MainActivity through its real views against the backend that BackendRule
 * provides, after Credit has put the user into a loan state. Each test opens home and taps the tab
 * through stage(). It waits on the main looper with MainLooper.idleUntil until the card has been
 * filled. It then checks the texts and the Intent the button starts, which next() reads. The scan
 * test goes on from there: it feeds a QR bitmap built by qr() to the scanner's capture fragment,
 * then hands the scanner's result back to MainActivity.
 */
package com.ixnelia.beauty.module.cosmetology.fragment;

import static com.ixnelia.beauty.module.cosmetology.activity.BorrowActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.module.cosmetology.activity.ApplyQuotaActivity;
import com.ixnelia.beauty.module.cosmetology.activity.BorrowActivity;
import com.ixnelia.beauty.module.cosmetology.activity.BorrowDetailActivity;
import com.ixnelia.beauty.module.cosmetology.activity.ScanActivity;
import com.ixnelia.beauty.module.cosmetology.presenter.Credit;
import com.ixnelia.beauty.module.home.MainActivity;
import com.ixnelia.beauty.module.mine.authen.activity.IdCardAuthActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import backend.Quota;

/**
 * The stage tab of a logged-in user: what its card shows in each loan state and where its button
 * leads. (Logged out, the tab asks to log in: AppStartTest.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BeautyStageFragmentTest {

    /**
     * JUnit builds a new test instance, and with it a new BackendRule, for each test method.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void grantedQuotaShowsLimitAndLeadsToBorrow() {
        // The quota is granted before MainActivity is built, so the first load of the tab already
        // sees it.
        new Credit(backend).granted();
        MainActivity main = stage();
        // The wait is on a filled amount rather than a single idle, because the status comes back
        // from the backend after the tab's layout is in place.
        MainLooper.idleUntil(() -> !text(main, R.id.tv_borrow_money).isEmpty());
        assertEquals("5,000", text(main, R.id.tv_borrow_money));
        assertEquals("去借款", text(main, R.id.text_next));
        assertEquals("0.95", text(main, R.id.text_quota_rate));
        click(main.findViewById(R.id.text_next));
        // next() waits until the activity has recorded a started Intent, so the click's navigation
        // does not have to happen at once.
        assertEquals(BorrowActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void openStepsLeadToFirstVerification() {
        Credit credit = new Credit(backend).loggedIn();
        // Resolving the first seeded agency's QR path for this user, with no quota granted, gives
        // the state in which the button leads to IdCardAuthActivity.
        String qr = backend.server.seed().getJSONArray("agencies").getJSONObject(0).getString("qr");
        credit.api.getByPath(qr, credit.user.getUserId()).toBlocking().first();
        MainActivity main = stage();
        // The click waits for both the borrow tip and the amount, so it comes only after the card
        // has been filled for this state.
        MainLooper.idleUntil(() -> main.findViewById(R.id.ll_borrow_tip).getVisibility() == View.VISIBLE && !text(main, R.id.tv_borrow_money).isEmpty());
        click(main.findViewById(R.id.text_next));
        assertEquals(IdCardAuthActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void loanShowsRepaymentAndLeadsToDetail() {
        Credit credit = new Credit(backend).granted();
        // Credit.order() creates a 3000 loan in 3 periods, and signAll signs its five agreements
        // with the SMS code; this moves the card from borrowing to repayment.
        String orderId = credit.order();
        credit.signAll(orderId);
        MainActivity main = stage();
        MainLooper.idleUntil(() -> main.findViewById(R.id.ll_repayment_tip).getVisibility() == View.VISIBLE);
        // In the repayment state the borrow tip is hidden rather than shown beside the repayment
        // tip.
        assertEquals(View.GONE, main.findViewById(R.id.ll_borrow_tip).getVisibility());
        assertEquals("去还款", text(main, R.id.text_next));
        click(main.findViewById(R.id.text_next));
        Intent detail = next(main);
        assertEquals(BorrowDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the order through the "orderId" extra, and it must be the id
        // that Credit.order() returned.
        assertEquals(orderId, detail.getStringExtra("orderId"));
    }

    @Test
    public void pullToRefreshShowsNewState() {
        Credit credit = new Credit(backend).loggedIn();
        MainActivity main = stage();
        MainLooper.idleUntil(() -> !text(main, R.id.tv_borrow_money).isEmpty());
        // Before the grant the card shows a different amount, so the final wait can only pass
        // after a refresh has reloaded the status.
        assertEquals("50,000", text(main, R.id.tv_borrow_money));
        // The grant changes only the backend state; the tab is not told about it.
        Quota.grant(backend.server, credit.user.getUserId());
        // a pull down on the card, far enough to refresh
        View refresh = stageOf(main).getView().findViewById(R.id.refresh);
        // All four events share the down time t. The finger goes from y 50 to 300 to 900 within
        // 150 ms, a drag of 850 pixels, and then lifts.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 900, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 900, 0));
        // This wait is the assertion: it passes only once the refreshed status shows the granted
        // limit.
        MainLooper.idleUntil(() -> "5,000".equals(text(main, R.id.tv_borrow_money)));
    }

    @Test
    public void scannedAgencyQrOpensQuotaApplication() throws Exception {
        Credit credit = new Credit(backend).loggedIn();
        // The camera permission is granted to the application beforehand, so the tap can reach
        // ScanActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = stage();
        MainLooper.idleUntil(() -> !text(main, R.id.tv_borrow_money).isEmpty());
        click(main.findViewById(R.id.text_next));
        Intent scan = next(main);
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());

        // The scanner is built from the very Intent that MainActivity started, so it gets the same
        // extras.
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        CaptureFragment capture = (CaptureFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        // decodeFrame receives a 300 by 300 bitmap that encodes the first seeded agency's QR
        // content, and the scanner must then finish with RESULT_OK.
        capture.decodeFrame(qr(backend.server.seed().getJSONArray("agencies").getJSONObject(0).getString("qr")));
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());

        Fragment stage = stageOf(main);
        // Robolectric matches the result to the request by the same Intent that was started. The
        // stage fragment handles the result and starts ApplyQuotaActivity.
        shadowOf(main).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        Intent apply = next(main);
        assertNotNull(stage);
        assertEquals(ApplyQuotaActivity.class.getName(), apply.getComponent().getClassName());
    }

    /** Home, then the stage tab, as a person taps it. */
    private static MainActivity stage() {
        // setup() runs the activity through create, start and resume, so the menu views exist
        // before the click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("notification", "")).setup().get();
        click(main.findViewById(R.id.layout_menu_stage));
        // The tab's layout may be attached after the click returns, so this waits until the amount
        // view can be found.
        MainLooper.idleUntil(() -> main.findViewById(R.id.tv_borrow_money) != null);
        return main;
    }

    private static Fragment stageOf(MainActivity main) {
        // Returns the first BeautyStageFragment that the manager holds. If none is attached, it
        // fails the test with an AssertionError.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BeautyStageFragment) {
                return fragment;
            }
        }
        throw new AssertionError("no stage tab");
    }

    private static Intent next(Activity activity) {
        // The one-slot array lets the lambda keep the Intent, since a lambda cannot assign a local
        // variable. getNextStartedActivity removes the Intent it returns, so each call to next()
        // consumes one start.
        Intent[] started = new Intent[1];
        MainLooper.idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static String text(Activity activity, int id) {
        // The cast to TextView means an id of another view type throws ClassCastException, and an
        // id with no view throws NullPointerException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Bitmap qr(String content) throws Exception {
        // ZXing encodes the content into a 300 by 300 matrix. Each set cell becomes an opaque
        // black pixel and each clear cell an opaque white one, which gives the ARGB bitmap that
        // decodeFrame reads.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        return bitmap;
    }
}
