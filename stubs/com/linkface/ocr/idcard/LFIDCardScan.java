// Stand-in for the Linkface OCR SDK (com.linkface.ocr.idcard.LFIDCardScan): the ID card scan licence. The licence source never grants a licence: checkLicenseValid is always false.
package com.linkface.ocr.idcard;

import android.content.Context;

public final class LFIDCardScan {

    private static LFIDCardScan instance;

    private String licPath;

    private LFIDCardScan() {
    }

    public static synchronized LFIDCardScan getInstance() {
        if (instance == null) {
            instance = new LFIDCardScan();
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
