package com.ixnelia.beauty.config;

/**
 * 运行时开关
 */
public class AppFlags {

    /**
     * 版本检查时设置：true 时隐藏分期入口
     */
    public static boolean isStageHidden = false;

    /**
     * 登录页（returnType "3"）是否已打开
     */
    public static boolean isLoginOpen = false;
}
