// Stand-in for the Linkface OCR SDK (com.linkface.ocr.bankcard.LFBankCardScan): the bank card scan licence, as LFCardScanLicense has it (never granted).
package com.linkface.ocr.bankcard;

import com.linkface.ocr.LFCardScanLicense;

public final class LFBankCardScan extends LFCardScanLicense {

    private static LFBankCardScan instance;

    private LFBankCardScan() {
    }

    public static synchronized LFBankCardScan getInstance() {
        if (instance == null) {
            instance = new LFBankCardScan();
        }
        return instance;
    }
}
