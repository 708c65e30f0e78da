/*
 * Calls the app's BeautyApi directly against the test backend and blocks on each observable with
 * toBlocking().first(). It covers a login with the SMS code it was sent, a login refused for a
 * wrong code, and a hand-built request refused for its signature.
 */
package com.ixnelia.beauty.network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.BaseApplication;
import com.ixnelia.beauty.config.ApiUrls;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.network.bean.UserData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class BeautyApiTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private BeautyApi api() {
        return BaseApplication.getInstance().getApiClient().getApiService();
    }

    @Test
    public void smsCodeLogsIn() {
        BeautyApi api = api();
        // The second argument is the code type; the server keys codes by phone and type, and login
        // below passes the same "1".
        assertEquals(CommonConstants.successCode, api.getValidateCode("13800138000", "1").toBlocking().first().getCode());
        String code = backend.server.lastSms("13800138000");
        UserData user = api.login("13800138000", code, "1").toBlocking().first();
        assertEquals(CommonConstants.successCode, user.getCode());
        assertNotNull(user.getData().getUserId());
        assertEquals("13800138000", user.getData().getPhone());
    }

    @Test
    public void wrongCodeIsRefused() {
        BeautyApi api = api();
        api.getValidateCode("13900139000", "1").toBlocking().first();
        // Prefixing "x" guarantees a mismatch whatever the sent code is.
        String wrong = "x" + backend.server.lastSms("13900139000");
        UserData user = api.login("13900139000", wrong, "1").toBlocking().first();
        assertEquals("验证码错误", user.getMsg());
        // A refusal still arrives as a normal answer, not an error, carrying the message and null
        // data.
        assertEquals(null, user.getData());
    }

    @Test
    public void badSignIsRefused() throws Exception {
        // Built by hand with OkHttp so the app's signing is bypassed; a sign of "0" cannot equal
        // the double MD5 hex digest the server computes.
        Request request = new Request.Builder().url(ApiUrls.apiHost + "api/sendOtherSms")
                .header("sign", "0").header("timestamp", "20260101000000").header("appKey", "YOUR_APP_KEY")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"phone\":\"13800138000\"}")).build();
        // The server answers a bad signature with status 200 and a JSON body, so the message is
        // looked for in the body text.
        String answer = new OkHttpClient().newCall(request).execute().body().string();
        assertEquals(true, answer.contains("签名错误"));
    }
}
