package com.ixnelia.beauty.module.mine.authen.view.linkface.bean;

import com.linkface.ocr.idcard.IDCard;

import java.io.Serializable;

/**
 * Holds one ID card recognition result for display. The front side gives name, sex, nation,
 * birth date, address and number; the back side gives authority and validity ("begin-end").
 */
public class IDCardViewData implements Serializable {

    private String strName;
    private String strSex;
    private String strNation;
    private String strDate;
    private String strAddress;
    private String strID;
    private String strAuthority;
    private String strValidity;

    public IDCardViewData(IDCard idCard) {
        strName = idCard.getStrName();
        strSex = idCard.getStrSex();
        strNation = idCard.getStrNation();
        strDate = idCard.getStrDate();
        strAddress = idCard.getStrAddress();
        strID = idCard.getStrID();
        strAuthority = idCard.getStrAuthority();
        strValidity = idCard.getStrValidity();
    }

    public String getStrName() {
        return strName;
    }

    public String getStrSex() {
        return strSex;
    }

    public String getStrNation() {
        return strNation;
    }

    public String getStrDate() {
        return strDate;
    }

    public String getStrAddress() {
        return strAddress;
    }

    public String getStrID() {
        return strID;
    }

    public String getStrAuthority() {
        return strAuthority;
    }

    public String getStrValidity() {
        return strValidity;
    }
}
