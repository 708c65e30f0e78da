/*
 * Event that holds a single public string set by its constructor.
 */
package com.ixnelia.beauty.components.payload;

/**
 * 短信验证码输入完成事件，value 为验证码
 */
public class StringEvent {

    public String value;

    public StringEvent(String value) {
        this.value = value;
    }
}
