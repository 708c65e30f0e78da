/*
 * Configures the Logger library once at startup and offers tagged debug helpers for general and
 * HTTP logging. init installs an adapter whose on/off switch is the isDebug flag, so every helper
 * prints nothing unless init was called with true. The helpers set a per-call tag with Logger.t
 * before each debug line.
 */
package com.ixnelia.beauty.util;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

/**
 * @description 日志输出相关工具类
 */
public class LogUtils {

    public static void init(boolean isDebug) {
        // methodCount(0) drops the stack trace section, and "fxf-log" is the default tag for calls
        // that don't set their own.
        PrettyFormatStrategy zglog = PrettyFormatStrategy.newBuilder().showThreadInfo(false).methodCount(0).methodOffset(7).tag("fxf-log").build();
        // Each call to init adds one more adapter, so calling it twice prints every line twice.
        Logger.addLogAdapter(new AndroidLogAdapter(zglog) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Ignores priority and tag: either every level is logged or none is.
                return  isDebug;
            }
        });
    }

    /**
     * 打印fxf-log
     */
    public static void logDebug(String msg) {
        Logger.t("fxf").d(msg, new Object[0]);
    }

    /**
     * 打印http-log
     */
    public static void logHttp(String msg) {
        Logger.t("http").d(msg);
    }

    /**
     * 打印网络请求参数
     */
    public static void logRequest(String contentService, String contentParam) {
        Logger.t("http").d("发送请求开始：   url=" + contentService + "     请求参数：" + contentParam, new Object[0]);
    }

    /**
     * 打印网络请求结果
     */
    public static void logResponse(String url, String method, String result) {
        // The result is printed twice: once in this summary line and again on its own through
        // logHttp.
        Logger.t("http").d("发送请求结果：   method=" + method + ", url=" + url + "    result=" + result, new Object[0]);
        logHttp(result);
    }
}
