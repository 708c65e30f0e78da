package com.ixnelia.beauty.components.payload;

/**
 * 资料上传后刷新事件
 */
public class RefreshEvent {
}
