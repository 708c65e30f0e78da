/*
 * Shared response codes, user-facing error texts and a debug flag, all as non-final static fields.
 */
package com.ixnelia.beauty.config;

public class CommonConstants {

    public static String successCode = "2000000";
    public static String expiredCode = "2000003";

    public static String networkErrorMessage = "网络连接失败，请检查网络";
    public static String serverBusyMessage = "服务器繁忙，请稍后再试";

    public static boolean isDebugMode = false;
}
