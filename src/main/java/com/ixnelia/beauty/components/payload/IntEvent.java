package com.ixnelia.beauty.components.payload;

/**
 * 切换首页 tab 事件，value 为 tab 下标
 */
public class IntEvent {

    public int value;

    public IntEvent(int value) {
        this.value = value;
    }
}
