/*
 * Scales ViewPager pages by their offset from the center. The centered page is full size, and
 * pages one or more widths away shrink to 85%, with linear scaling between. Because minAlpha is
 * 1.0, every page stays fully opaque.
 */
package com.ixnelia.beauty.components.view.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleTransformer implements ViewPager.PageTransformer {

    private float minAlpha = 1.0f;

    @Override
    public void transformPage(View view, float v) {
        // v is the page's position relative to the current one: -1 is one page to the left, 0 is
        // centered, 1 is one page to the right.
        if (v < -1) {
            view.setScaleX(0.85f);
            view.setScaleY(0.85f);
            view.setAlpha(minAlpha);
        } else if (v < 1) {
            // For example, v = 0.5 gives (1 - 0.5) * 0.15 + 0.85 = 0.925, and v = 0 gives 1.0.
            float scaleFactor = (1 - Math.abs(v)) * (1 - 0.85f) + 0.85f;
            if (v > 0)
                view.setTranslationX(-scaleFactor);
            else if (v < 0)
                view.setTranslationX(scaleFactor);
            view.setScaleY(scaleFactor);
            view.setScaleX(scaleFactor);
            view.setAlpha(minAlpha + (1 - minAlpha) * (1 - Math.abs(v)));
        } else {
            view.setScaleX(0.85f);
            view.setScaleY(0.85f);
            view.setAlpha(minAlpha);
        }
    }
}
