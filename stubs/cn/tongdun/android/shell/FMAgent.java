// Stand-in for Tongdun FMAgent (cn.tongdun.android.shell): init does nothing; onEvent hands back a fixed-format device token built from the device id.
package cn.tongdun.android.shell;

import android.content.Context;
import android.provider.Settings;

import cn.tongdun.android.shell.inter.FMCallback;

public class FMAgent {

    public static final String ENV_PRODUCTION = "product";

    /**
     * 初始化：不连接任何服务，也不回调
     */
    public static void initWithCallback(Context context, String env, FMCallback callback) {
    }

    /**
     * 设备指纹：固定格式 "td-" + 设备 id
     */
    public static String onEvent(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return "td-" + (deviceId == null ? "unknown" : deviceId);
    }
}
