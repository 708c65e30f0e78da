/*
 * Sets a TextView's text to the string NumberUtils.formatPriceString returns for the given price.
 */
package com.ixnelia.beauty.util;

import android.widget.TextView;

public class TextViewHelper {
    public static void setMaskedText(TextView textview, String price) {
        textview.setText(NumberUtils.formatPriceString(price));
    }
}
