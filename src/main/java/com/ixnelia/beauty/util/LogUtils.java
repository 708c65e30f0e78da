package com.ixnelia.beauty.util;

import com.d.a.a_2;
import com.d.a.f;
import com.d.a.h;

/**
 * @description 日志输出相关工具类
 */
public class LogUtils {

    public static void init(boolean isDebug) {
        h zglog = h.a().a(false).a(0).b(7).a("fxf-log").a();
        // The override returns isDebug as captured at init, so changing debug mode later needs
        // another init call.
        f.a(new a_2(zglog) {
            @Override
            public boolean a(int priority, String tag) {
                return  isDebug;
            }
        });
    }

    /**
     * 打印fxf-log
     */
    public static void logDebug(String msg) {
        f.a("fxf").b(msg, new Object[0]);
    }

    /**
     * 打印http-log
     */
    public static void logHttp(String msg) {
        f.a("http").b(msg);
    }

    /**
     * 打印网络请求参数
     */
    public static void logRequest(String contentService, String contentParam) {
        f.a("http").b("发送请求开始：   url=" + contentService + "     请求参数：" + contentParam, new Object[0]);
    }

    /**
     * 打印网络请求结果
     */
    public static void logResponse(String url, String method, String result) {
        f.a("http").b("发送请求结果：   method=" + method + ", url=" + url + "    result=" + result, new Object[0]);
        // The result is logged a second time, on its own, under the "http" tag.
        logHttp(result);
    }
}
