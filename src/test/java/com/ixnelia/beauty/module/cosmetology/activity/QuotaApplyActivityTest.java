/*
 * Checks the quota application for a user whose verification steps are done. ApplyQuotaActivity's
 * next opens MessageAuthActivity, which passes on to QuotaApplyActivity without a tap, and that
 * screen asks about the review until the server clock says it is over. A second case moves the
 * server clock past the quota's validity, so the carrier screen reports failure and offers to
 * certify again. Both steer time through backend.server.passTime, with the main looper idled so
 * that the app's own timers fire.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import static com.ixnelia.beauty.module.cosmetology.activity.BorrowActivityTest.click;
import static com.ixnelia.beauty.module.cosmetology.activity.BorrowActivityTest.next;
import static com.ixnelia.beauty.module.cosmetology.activity.BorrowActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.module.cosmetology.presenter.Credit;
import com.ixnelia.beauty.module.mine.authen.activity.OperatorCertifiedActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Quota;

/**
 * Applying for the quota once every verification step is done: the carrier status check, then the
 * result, which waits while the stand-in reviews.
 */
@RunWith(RobolectricTestRunner.class)
public class QuotaApplyActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void carrierCheckedThenQuotaGrantedAfterReview() {
        Credit credit = new Credit(backend).loggedIn();
        // The user is marked verified on the server, so apply goes straight to the carrier check.
        Quota.verified(backend.server, credit.user.getUserId());
        // The review lasts 300 s of server time, so the first status answer is still under review.
        backend.server.seed().getJSONObject("timing").put("creditSeconds", 300);
        Activity from = Robolectric.setupActivity(Activity.class);
        // as the stage tab opens it after the partner's QR code
        ApplyQuotaActivity.start(from, "1");
        ApplyQuotaActivity apply = Robolectric.buildActivity(ApplyQuotaActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        click(apply.findViewById(R.id.text_next));
        Intent check = next(apply);
        assertEquals(MessageAuthActivity.class.getName(), check.getComponent().getClassName());
        MessageAuthActivity carrier = Robolectric.buildActivity(MessageAuthActivity.class, check).setup().get();
        // The carrier check starts the quota screen with no tap from the test, so its next intent
        // is read at once.
        Intent result = next(carrier);
        assertEquals(QuotaApplyActivity.class.getName(), result.getComponent().getClassName());

        QuotaApplyActivity quota = Robolectric.buildActivity(QuotaApplyActivity.class, result).setup().get();
        // the first answer (under review) shows nothing but closes the loading dialog; a tap before it is ignored
        MainLooper.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // This tap comes after the dialog has closed, so it must bring up the review toast.
        click(quota.findViewById(R.id.text_next));
        MainLooper.idleUntil(() -> "授信审批中，请耐心等待".equals(ShadowToast.getTextOfLatestToast()));
        // the review ends; the screen asks again two minutes later
        backend.server.passTime(301 * 1000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        MainLooper.idleUntil(() -> "恭喜您，授信审批通过".equals(text(quota, R.id.text_quota_apply_first)));
        // Only the start of the description is checked, where the granted 8,000 appears.
        assertTrue(text(quota, R.id.tv_apply_describe).startsWith("获得8,000元借款额度"));
    }

    @Test
    public void expiredCarrierReportOffersRetry() {
        Credit credit = new Credit(backend).granted();
        // the quota outlives its validity: the carrier report must be renewed
        backend.server.passTime(91L * 24 * 3600 * 1000);
        Activity from = Robolectric.setupActivity(Activity.class);
        MessageAuthActivity.start(from, "1");
        MessageAuthActivity carrier = Robolectric.buildActivity(MessageAuthActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // The button's text changing shows that the report check has answered.
        MainLooper.idleUntil(() -> "重新认证".equals(text(carrier, R.id.text_next)));
        assertEquals("认证失败", text(carrier, R.id.text_msg_auth_first));
        click(carrier.findViewById(R.id.text_next));
        assertEquals(OperatorCertifiedActivity.class.getName(), next(carrier).getComponent().getClassName());
    }
}
