package com.ixnelia.beauty.components.payload;

/**
 * 银行卡列表刷新事件
 */
public class BankCardRefreshEvent {
}
