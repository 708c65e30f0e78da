// Stand-in for the Linkface OCR SDK: the card scan licence that LFIDCardScan and LFBankCardScan share. The licence source never grants a licence: checkLicenseValid is always false.
package com.linkface.ocr;

import android.content.Context;

public abstract class LFCardScanLicense {

    private String licPath;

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
