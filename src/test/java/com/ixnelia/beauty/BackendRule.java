package com.ixnelia.beauty;

import android.provider.Settings;

import com.ixnelia.beauty.config.ApiUrls;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.UserBean;
import com.ixnelia.beauty.util.PreferenceHelper;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * Runs the backend stand-in on the port that ApiUrls.apiHost names while a test runs, on a device
 * that has an Android ID as a phone has.
 */
public class BackendRule extends ExternalResource {

    public BackendServer server;

    @Override
    protected void before() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        server = BackendServer.start(java.net.URI.create(ApiUrls.apiHost).getPort());
    }

    @Override
    protected void after() {
        // runs what the test left queued (e.g. ButterKnife's click debouncing turning itself back on)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Asks for the SMS code, logs in with it and keeps the user as LoginActivity does; gives the user. */
    public UserBean logIn(String phone) {
        BeautyApi api = BaseApplication.getInstance().getApiClient().getApiService();
        api.getValidateCode(phone, "1").toBlocking().first();
        UserBean user = api.login(phone, server.lastSms(phone), "1").toBlocking().first().getData();
        PreferenceHelper.saveUser(RuntimeEnvironment.getApplication(), user);
        return user;
    }
}
