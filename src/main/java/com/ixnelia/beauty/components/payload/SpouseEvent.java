/*
 * Event that wraps one SpouseInfo object, which receivers read from the public spouse field.
 */
package com.ixnelia.beauty.components.payload;

import com.ixnelia.beauty.network.bean.SpouseInfo;

/**
 * 配偶信息填写完成事件
 */
public class SpouseEvent {

    public SpouseInfo spouse;

    public SpouseEvent(SpouseInfo spouse) {
        this.spouse = spouse;
    }
}
