/*
 * Mutable holder for a spouse's name, ID card number, phone, company and level. Each value is a
 * String with a getter and a setter and stays null until set. Unlike the response beans, it is
 * filled by the caller.
 */
package com.ixnelia.beauty.network.bean;

import java.io.Serializable;

/**
 * 配偶信息，在页面之间以 Serializable 传递
 */
public class SpouseInfo implements Serializable {

    private String name;
    private String idCard;
    private String phone;
    private String company;
    /**
     * Stored as a String with no check on its value, so the caller decides its format.
     */
    private String level;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
