/*
 * Event that carries a chosen address-book contact and the type of the contacts page that posted
 * it.
 */
package com.ixnelia.beauty.components.payload;

import com.ixnelia.beauty.network.bean.MyContact;

/**
 * 通讯录联系人选择事件，type 为通讯录页的类型
 */
public class ContactEvent {

    public MyContact contact;

    public int type;

    public ContactEvent(MyContact contact, int type) {
        this.contact = contact;
        this.type = type;
    }
}
