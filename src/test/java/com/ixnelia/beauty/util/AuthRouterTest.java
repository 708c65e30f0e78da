/*
 * Checks that AuthRouter.routeByAuthStatus opens the first verification step the user has not
 * finished. It takes one user through the steps with direct API calls and, after each step, asks
 * which activity the router would start. next() reads the user's status from the server, routes it
 * from a bare activity and returns the class name of the started screen. Steps are tested in this
 * order: ID card, liveness and photo, carrier authorization, basic information, project, urgent
 * contacts, after which the bank-card screen opens.
 */
package com.ixnelia.beauty.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.BaseApplication;
import com.ixnelia.beauty.module.mine.authen.activity.BaseMessageActivity;
import com.ixnelia.beauty.module.mine.authen.activity.IdCardAuthActivity;
import com.ixnelia.beauty.module.mine.authen.activity.ProjectMessageActivity;
import com.ixnelia.beauty.module.mine.authen.activity.UrgentContactActivity;
import com.ixnelia.beauty.module.mine.bank.activity.BankCardActivity;
import com.ixnelia.beauty.module.mine.bank.activity.BankCardAddActivity;
import com.ixnelia.beauty.network.api.BeautyApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class AuthRouterTest {

    /**
     * A short base64 string passed wherever the API expects an image.
     */
    private static final String JPEG = "/9j/4AAQSkZJRgABAQ==";

    @Rule
    public BackendRule backend = new BackendRule();

    private BeautyApi api;
    private String userId;

    /** the user's status as the server has it, routed from a started screen: the class of the screen opened */
    private String next(String imageType) {
        // A plain Activity is enough, because only the intent it would start is read back.
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        // The status is fetched again on each call, so it reflects every submission made so far.
        AuthRouter.routeByAuthStatus(act, api.getUserStatic(userId).toBlocking().first().getData(), imageType);
        return shadowOf(act).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensTheFirstStepNotDone() throws Exception {
        api = BaseApplication.getInstance().getApiClient().getApiService();
        userId = backend.logIn("13800138000").getUserId();
        // A new user has every status at 0, so routing opens the ID-card step.
        assertEquals(IdCardAuthActivity.class.getName(), next("1"));

        api.submitIdCardInfo(userId, "张三", "440305199003151236", "深圳市公安局南山分局", "19900315", "汉", "1",
                "广东省深圳市南山区科技园1号", "20150101", "20350101", JPEG, JPEG).toBlocking().first();
        // the liveness result, as LivenessActivity.requestVerify sends it
        api.verifyIdCard(JPEG, JPEG, JPEG, JPEG, userId).toBlocking().first();
        api.submitProtobuf(JPEG, userId).toBlocking().first();
        // Routed with imageType "3" at this point, the status leads to the bank-card screen.
        assertEquals(BankCardActivity.class.getName(), next("3"));
        // the carrier's H5 form, as the user fills it in the web page
        String url = api.getOperator(userId).toBlocking().first().getData().getRedirectUrl();
        new OkHttpClient().newCall(new Request.Builder().url(backend.server.url() + "h5/operator-submit.html")
                .post(new FormBody.Builder().add("sid", url.substring(url.indexOf("sid=") + 4))
                        .add("phone", "13800138000").add("password", "123456").build()).build()).execute().close();
        // With the carrier step done, imageType "1" now leads to basic information.
        assertEquals(BaseMessageActivity.class.getName(), next("1"));

        api.submitContactInfo("1", userId, "广东省深圳市南山区科技园1号", "广东省深圳市南山区", "未婚", "", "", "", "", "",
                "租赁", "5000-10000", "无", "工资收入", "自由职业者", "", "", "a@b.com").toBlocking().first();
        assertEquals(ProjectMessageActivity.class.getName(), next("1"));
        api.submitBorrowInfo("2", userId, "眼部整形/双眼皮", "3000", "6800").toBlocking().first();
        assertEquals(UrgentContactActivity.class.getName(), next("1"));
        // Each contact is sent as a JSON string of relation, name and phone.
        api.submitContacts(userId, "{\"relation\":\"父母\",\"name\":\"张父\",\"phone\":\"13700137000\"}",
                "{\"relation\":\"朋友\",\"name\":\"王五\",\"phone\":\"13600136000\"}").toBlocking().first();
        // With every earlier step done, the only step left is adding a bank card.
        assertEquals(BankCardAddActivity.class.getName(), next("1"));
    }
}
