// Stand-in for the Linkface OCR SDK (com.linkface.ocr.idcard.LFIDCardScan): the ID card scan licence, as LFCardScanLicense has it (never granted).
package com.linkface.ocr.idcard;

import com.linkface.ocr.LFCardScanLicense;

public final class LFIDCardScan extends LFCardScanLicense {

    private static LFIDCardScan instance;

    private LFIDCardScan() {
    }

    public static synchronized LFIDCardScan getInstance() {
        if (instance == null) {
            instance = new LFIDCardScan();
        }
        return instance;
    }
}
