/*
 * Plain event whose single public string is set once in its constructor.
 */
package com.ixnelia.beauty.components.payload;

/**
 * 绑卡成功事件，value 为绑卡页的 returnType
 */
public class NameEvent {

    public String value;

    public NameEvent(String value) {
        this.value = value;
    }
}
