// Stand-in for the Linkface OCR SDK (com.linkface.ocr.idcard.IDCard): the fields read from one side of an ID card, as handed to the scanner by a test or a run.
package com.linkface.ocr.idcard;

import java.io.Serializable;

public class IDCard implements Serializable {

    private final String strName;
    private final String strSex;
    private final String strNation;
    private final String strDate;
    private final String strAddress;
    private final String strID;
    private final String strAuthority;
    private final String strValidity;

    /**
     * The front side gives name to number, the back side authority and validity ("begin-end");
     * fields of the other side are null.
     */
    public IDCard(String strName, String strSex, String strNation, String strDate, String strAddress,
                  String strID, String strAuthority, String strValidity) {
        this.strName = strName;
        this.strSex = strSex;
        this.strNation = strNation;
        this.strDate = strDate;
        this.strAddress = strAddress;
        this.strID = strID;
        this.strAuthority = strAuthority;
        this.strValidity = strValidity;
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
