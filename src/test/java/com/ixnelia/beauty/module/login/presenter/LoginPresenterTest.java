/*
 * Runs LoginPresenter against the BackendRule server with a view that keeps the last validate-code
 * and login results in fields. requestCode asks for a code, waits for its result and returns the
 * SMS the server recorded for that phone, which the tests send back either as is or with a leading
 * x to get a refusal.
 */
package com.ixnelia.beauty.module.login.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.BaseApplication;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.module.login.contract.LoginContract;
import com.ixnelia.beauty.network.bean.UserData;
import com.ixnelia.beauty.network.bean.ValidateCodeData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private LoginPresenter presenter;
    private ValidateCodeData codeResult;
    private UserData loginResult;

    /**
     * Runs before each test, so each gets a new presenter and result fields starting at null.
     */
    @Before
    public void setUp() {
        presenter = new LoginPresenter(BaseApplication.getInstance().getApiClient().getApiService());
        presenter.attachView(new LoginContract.View2() {
            @Override
            public void onLoginResult(UserData data) {
                loginResult = data;
            }

            @Override
            public void onValidateCodeResult(ValidateCodeData data) {
                codeResult = data;
            }

            @Override
            public void onError2(String model, Throwable e) {
                // A refused code arrives as a normal login result with a message, so only real
                // failures reach this path and fail the test.
                throw new AssertionError(model, e);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private String requestCode(String phone) {
        presenter.requestValidateCode(phone, "1");
        MainLooper.idleUntil(() -> codeResult != null);
        assertEquals(CommonConstants.successCode, codeResult.getCode());
        // The code is taken from the server's record of sent SMS, not from the response.
        return backend.server.lastSms(phone);
    }

    @Test
    public void codeLogsIn() {
        String code = requestCode("13800138000");
        presenter.login("13800138000", code, "1");
        MainLooper.idleUntil(() -> loginResult != null);
        assertEquals(CommonConstants.successCode, loginResult.getCode());
        assertEquals("13800138000", loginResult.getData().getPhone());
    }

    @Test
    public void wrongCodeIsRefused() {
        // A different phone from codeLogsIn, so the code read back belongs to this phone alone.
        String code = requestCode("13900139000");
        // A leading x makes the code differ from the sent one whatever its value.
        presenter.login("13900139000", "x" + code, "1");
        MainLooper.idleUntil(() -> loginResult != null);
        assertEquals("验证码错误", loginResult.getMsg());
        // A refusal carries the message and no user data.
        assertNull(loginResult.getData());
    }
}
