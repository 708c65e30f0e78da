// Stand-in for JPush (cn.jpush.android.api.JPushInterface): there is no push service here; the device gets a fixed registration id.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static final String REGISTRATION_ID = "stand-in-registration-id";

    /**
     * 极光推送注册ID
     */
    public static String getRegistrationID(Context context) {
        return REGISTRATION_ID;
    }
}
