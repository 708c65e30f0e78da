package com.ixnelia.beauty.module.goods.purchase;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 规格弹窗: a dialog at the bottom of the screen whose width and height are percentages of the
 * screen, unless a layout height (e.g. WRAP_CONTENT) is set, which then wins over the height
 * percentage.
 */
public class SpecDialog extends Dialog {

    private int widthPercent = 100;
    private int heightPercent = 100;
    private Integer layoutHeight;

    public SpecDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    public void setWidthPercent(int widthPercent) {
        this.widthPercent = widthPercent;
    }

    public void setHeightPercent(int heightPercent) {
        this.heightPercent = heightPercent;
    }

    public void setLayoutHeight(int layoutHeight) {
        this.layoutHeight = layoutHeight;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = metrics.widthPixels * widthPercent / 100;
        params.height = layoutHeight != null ? layoutHeight : metrics.heightPixels * heightPercent / 100;
        window.setAttributes(params);
    }
}
