/*
 * Holds a set of per-user status flags, a name and a type as plain fields with getters and
 * setters. There are eight int status fields, realName and type, and no method checks or changes a
 * value. UserStaticData wraps this bean as its payload.
 */
package com.ixnelia.beauty.network.bean;

import java.io.Serializable;

/**
 * Implements Serializable directly, so every field must stay serializable; the ints and the String
 * all are.
 */
public class UserStaticBean implements Serializable
{
    /**
     * Each status is a bare int with no named constants or range check in this class, so any int
     * is accepted; a status the source leaves unset reads as 0.
     */
    private int userStatus;
    private int autonymStatus;
    private int cooperationStatus;
    private int ocrStatus;
    private int kinsfolkStatus;
    private int operatorStatus;
    private int bankStatus;
    private int userProjectStatus;

    /**
     * Its accessors come before the realName and type fields; field order in a Java class does not
     * change behaviour.
     */
    public int getUserProjectStatus()
    {
        return userProjectStatus;
    }

    public void setUserProjectStatus(int userProjectStatus)
    {
        this.userProjectStatus = userProjectStatus;
    }

    /**
     * The only reference-typed field, so it is the only one that can be null; every other field
     * defaults to 0.
     */
    private String realName;

    /**
     * Like the status fields, type is a plain int with no check on its range.
     */
    private int type;

    public int getUserStatus()
    {
        return userStatus;
    }

    public void setUserStatus(int userStatus)
    {
        this.userStatus = userStatus;
    }

    public int getCooperationStatus()
    {
        return cooperationStatus;
    }

    public void setCooperationStatus(int cooperationStatus)
    {
        this.cooperationStatus = cooperationStatus;
    }

    public int getAutonymStatus()
    {
        return autonymStatus;
    }

    public void setAutonymStatus(int autonymStatus)
    {
        this.autonymStatus = autonymStatus;
    }

    public int getOcrStatus()
    {
        return ocrStatus;
    }

    public void setOcrStatus(int ocrStatus)
    {
        this.ocrStatus = ocrStatus;
    }

    public int getKinsfolkStatus()
    {
        return kinsfolkStatus;
    }

    public void setKinsfolkStatus(int kinsfolkStatus)
    {
        this.kinsfolkStatus = kinsfolkStatus;
    }

    public int getOperatorStatus()
    {
        return operatorStatus;
    }

    public void setOperatorStatus(int operatorStatus)
    {
        this.operatorStatus = operatorStatus;
    }

    public int getBankStatus()
    {
        return bankStatus;
    }

    public void setBankStatus(int bankStatus)
    {
        this.bankStatus = bankStatus;
    }

    public String getRealName()
    {
        return realName;
    }

    public void setRealName(String realName)
    {
        this.realName = realName;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

}
