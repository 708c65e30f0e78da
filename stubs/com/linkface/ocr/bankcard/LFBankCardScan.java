// Stand-in for the Linkface OCR SDK (com.linkface.ocr.bankcard.LFBankCardScan): the bank card scan licence. The licence source never grants a licence: checkLicenseValid is always false.
package com.linkface.ocr.bankcard;

import android.content.Context;

public final class LFBankCardScan {

    private static LFBankCardScan instance;

    private String licPath;

    private LFBankCardScan() {
    }

    public static synchronized LFBankCardScan getInstance() {
        if (instance == null) {
            instance = new LFBankCardScan();
        }
        return instance;
    }

    public void initLicensePath(Context context, String licPath, String licName) {
        this.licPath = licPath;
    }

    public String getLicPath() {
        return licPath;
    }

    public int getRemainingDays(Context context) {
        return 0;
    }

    public boolean checkLicenseValid(Context context) {
        return false;
    }
}
