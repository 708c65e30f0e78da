/*
 * Event that holds a single public string set by its constructor.
 */
package com.ixnelia.beauty.components.payload;

/**
 * 登录成功事件，value 为登录页的 returnType
 */
public class TokenEvent {

    public String value;

    public TokenEvent(String value) {
        this.value = value;
    }
}
