/*
 * Reads facts about the running app through the application singleton: a channel string from
 * manifest meta-data, the current process name, the version name and the device's Android ID. The
 * methods are independent of each other. A failed package lookup yields null or "" rather than an
 * exception.
 */
package com.ixnelia.beauty.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.ixnelia.beauty.BaseApplication;

import java.util.List;

/**
 * 获取App相关信息
 */

public class AppInfoUtils {
    /**
     * 清单文件中获取渠道名称
     */
    public static String getChannelName() {

        // Stays null when the package is not found, the app has no meta-data, or the key is
        // absent; GET_META_DATA is what makes the returned ApplicationInfo carry metaData at all.
        String channelName = null;
        try {
            PackageManager packageManager = BaseApplication.getInstance().getPackageManager();
            if (packageManager != null) {
                //注意此处为ApplicationInfo 而不是 ActivityInfo
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(BaseApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        channelName = applicationInfo.metaData.getString("UMENG_CHANNEL");
                    }
                }

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channelName;
    }

    /**
     * 获取正在运行的进程名称
     */
    public static String getProcessName(){
        // The current process is found by matching its pid against the running-process list; "" is
        // returned when no entry matches or the list is null.
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) BaseApplication.getInstance().
                getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = manager.getRunningAppProcesses();
        if (runningApps != null) {
            for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
                if (procInfo.pid == pid) {
                    return procInfo.processName;
                }
            }
        }
        return "";
    }

    /**
     @return app 版本号
     */
    public static String getVersionName() {
        // Returns "" when the package lookup fails.
        String appVersionName = "";
        try {
            PackageInfo packageInfo = BaseApplication.getInstance().getPackageManager().getPackageInfo(BaseApplication.getInstance().getPackageName(),0);
            appVersionName =packageInfo.versionName;
        }catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return appVersionName;
    }
    /**
     * @return 获取设备重置手机的同时重置这个Android ID
     */
    public static String getAndroidId()
    {
        // Read straight from Settings.Secure with no caching, so each call queries the content
        // resolver.
        String android_id = Settings.Secure.getString(BaseApplication.getInstance().getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return android_id;
    }

}
