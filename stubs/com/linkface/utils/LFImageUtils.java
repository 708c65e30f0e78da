// Stand-in for the Linkface OCR SDK (com.linkface.utils.LFImageUtils): bitmap helpers.
package com.linkface.utils;

import android.graphics.Bitmap;

public final class LFImageUtils {

    private LFImageUtils() {
    }

    /**
     * A null or recycled bitmap gives null.
     */
    public static Bitmap copyBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        return bitmap.copy(bitmap.getConfig(), false);
    }
}
