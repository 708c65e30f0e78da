package com.ixnelia.beauty.module.mine.authen.view.linkface.bean;

import com.linkface.ocr.idcard.IDCard;

/**
 * Holds one ID card recognition result for display. The front side gives name, sex, nation,
 * birth date, address and number; the back side gives authority and validity ("begin-end").
 */
public class IDCardViewData extends IDCard {

    public IDCardViewData(IDCard idCard) {
        super(idCard.getStrName(), idCard.getStrSex(), idCard.getStrNation(), idCard.getStrDate(),
                idCard.getStrAddress(), idCard.getStrID(), idCard.getStrAuthority(), idCard.getStrValidity());
    }
}
