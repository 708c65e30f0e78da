/*
 * Wraps a list of MyContact entries with no setter, so list stays null unless assigned directly.
 */
package com.ixnelia.beauty.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 传给通讯录页的联系人列表
 */
public class MyContactBean implements Serializable {

    private List<MyContact> list;

    public List<MyContact> getList() {
        return list;
    }
}
