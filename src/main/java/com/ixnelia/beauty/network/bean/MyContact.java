/*
 * Holds one contact's name, phone and sortLetters, each with a getter and setter; it is
 * Serializable but not a BaseBean.
 */
package com.ixnelia.beauty.network.bean;

import java.io.Serializable;

/**
 * 通讯录联系人
 */
public class MyContact implements Serializable {

    private String name;
    private String phone;
    /**
     * sortLetters is set separately from name, so it can fall out of step if name changes.
     */
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
