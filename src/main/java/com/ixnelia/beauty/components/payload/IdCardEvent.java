/*
 * Event that carries the data bean of an identity-card recognition result.
 */
package com.ixnelia.beauty.components.payload;

import com.ixnelia.beauty.network.bean.IdCardData;

/**
 * 身份证识别结果事件
 */
public class IdCardEvent {

    public IdCardData.DataBean data;

    public IdCardEvent(IdCardData.DataBean data) {
        this.data = data;
    }
}
