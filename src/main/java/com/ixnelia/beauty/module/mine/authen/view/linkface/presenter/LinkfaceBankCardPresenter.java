/*
 * Turns one bank card scan into LFBankCardViewData and reports it through the callback, called
 * once and before recognize returns. It calls onFailure when no usable number is found; otherwise
 * it calls onSuccess with the cleaned number plus bank name, bank ID, card name and card type
 * copied from the scan.
 */
package com.ixnelia.beauty.module.mine.authen.view.linkface.presenter;

import com.ixnelia.beauty.module.mine.authen.view.linkface.bean.LFBankCardViewData;
import com.ixnelia.beauty.util.StringUtils;
import com.linkface.ocr.bankcard.BankCard;

/**
 * 银行卡识别结果解析：把扫描 SDK 返回的银行卡转成界面用的数据
 */
public class LinkfaceBankCardPresenter {

    public interface ScanCallback {
        void onSuccess(LFBankCardViewData cardViewData);

        void onFailure(String errorMsg);
    }

    /**
     * A card without a number fails; the callback may run on any thread.
     */
    public void recognize(BankCard bankCard, ScanCallback callback) {
        // The null check runs before StringUtils.removeSpaces, so that call only ever gets a
        // non-null number. bankCard itself must not be null, because getNumber is called on it
        // straight away.
        String number = bankCard.getNumber() == null ? null : StringUtils.removeSpaces(bankCard.getNumber());
        if (StringUtils.isEmpty(number)) {
            callback.onFailure("未识别到银行卡号");
            return;
        }
        LFBankCardViewData cardViewData = new LFBankCardViewData();
        cardViewData.setNumber(number);
        cardViewData.setBankName(bankCard.getBankName());
        cardViewData.setBankID(bankCard.getBankIdentificationNumber());
        cardViewData.setCardName(bankCard.getCardName());
        cardViewData.setCardType(bankCard.getCardType());
        callback.onSuccess(cardViewData);
    }
}
