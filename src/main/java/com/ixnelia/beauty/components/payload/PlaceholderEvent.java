package com.ixnelia.beauty.components.payload;

/**
 * 认证步骤提交成功事件
 */
public class PlaceholderEvent {
}
