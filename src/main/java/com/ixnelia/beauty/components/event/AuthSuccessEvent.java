package com.ixnelia.beauty.components.event;

/**
 * 活体认证成功事件
 */
public class AuthSuccessEvent {
}
