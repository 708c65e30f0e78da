// Stand-in for the Linkface OCR SDK (com.linkface.base.LFGlobalVar): the card image of the scan in progress.
package com.linkface.base;

import android.graphics.Bitmap;

public final class LFGlobalVar {

    public static Bitmap sCardBitmap;

    private LFGlobalVar() {
    }
}
