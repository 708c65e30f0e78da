/*
 * Event that pairs two public strings, stored in the order the constructor receives them.
 */
package com.ixnelia.beauty.components.payload;

/**
 * 二级项目选择事件：first 为项目名称，second 为项目编号
 */
public class PairEvent {

    public String first;

    public String second;

    public PairEvent(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
