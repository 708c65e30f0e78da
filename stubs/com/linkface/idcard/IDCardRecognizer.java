// Stand-in for the Linkface OCR SDK (com.linkface.idcard.IDCardRecognizer): which side of the ID card a scan reads.
package com.linkface.idcard;

public final class IDCardRecognizer {

    private IDCardRecognizer() {
    }

    public enum Mode {
        FRONT, BACK
    }
}
