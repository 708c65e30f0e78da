package com.ixnelia.beauty.components.view.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scrolling to a Callback, measured against its header: the first view
 * of its content (on the goods page, the picture banner). alpha runs from 0 at the top to 1 when
 * the header has scrolled out, and scrolledPast is true from then on.
 */
public class MyScrollview extends ScrollView {

    private Callback callback;

    public MyScrollview(Context context) {
        super(context);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * null stops the reports.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (callback == null) {
            return;
        }
        int headerHeight = getHeaderHeight();
        boolean scrolledPast = t >= headerHeight;
        float alpha = headerHeight <= 0 ? 1f : Math.min(1f, Math.max(0f, t / (float) headerHeight));
        callback.onScroll(scrolledPast, alpha, t);
    }

    /**
     * Height of the first view inside the content; the content itself when it has no children.
     */
    private int getHeaderHeight() {
        if (getChildCount() == 0) {
            return 0;
        }
        if (getChildAt(0) instanceof ViewGroup && ((ViewGroup) getChildAt(0)).getChildCount() > 0) {
            return ((ViewGroup) getChildAt(0)).getChildAt(0).getHeight();
        }
        return getChildAt(0).getHeight();
    }

    public interface Callback {
        /**
         * @param scrolledPast the header is out of sight
         * @param alpha        0 at the top to 1 when the header is out of sight
         * @param y            the scroll position in px
         */
        void onScroll(boolean scrolledPast, float alpha, int y);
    }
}
