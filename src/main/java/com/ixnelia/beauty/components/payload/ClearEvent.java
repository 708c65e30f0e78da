package com.ixnelia.beauty.components.payload;

/**
 * 退出登录事件
 */
public class ClearEvent {
}
